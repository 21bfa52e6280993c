/*
 * Feeds a RecyclerView from one of two untyped sources chosen at construction: a List of
 * CreditCard owned by a CardsFragment, or an ArrayList of ItemStrings forecast entries.
 * onCreateViewHolder inflates a card or forecast row and caches its child views in a holder.
 * onBindViewHolder then fills that holder for the item at a position, switching on viewType in the
 * same way. For cards it also wires the edit, delete and menu buttons with listeners that carry
 * the row index. The forecast form takes no arguments, so items and activity must be assigned
 * before the RecyclerView asks for rows.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carplay.ui.IconTextViewHolder;
import app.carplay.ui.ItemStrings;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

// viewType 0 lists credit cards of a CardsFragment; any other value lists forecast entries
public final class CardAdapter extends RecyclerView.Adapter {
    /**
     * Set by the constructor used: 0 for cards, 1 for forecasts. Every override switches on this
     * field and ignores the viewType that RecyclerView passes in.
     */
    public final int viewType;
    /**
     * Holds the CardsFragment in card mode; the forecast constructor leaves it null.
     */
    public Object host;
    /**
     * Holds either a List of CreditCard or an ArrayList of ItemStrings, cast on every access to
     * match viewType.
     */
    public Object items;
    // Forecast rows inflate with the context WeatherFragment gives here.
    public Context activity;

    /**
     * Card mode keeps the fragment's own list, not a copy, so removals and edits made there appear
     * after a notify call.
     */
    public CardAdapter(CardsFragment fragment, List list) {
        super();
        this.viewType = 0;

        this.host = fragment;
        this.items = list;
    }
    /**
     * In forecast mode, getItemCount throws NullPointerException until items is assigned.
     */
    public CardAdapter() {
        super();
        this.viewType = 1;
    }
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            default:
                // Forecast items must be an ArrayList, not just any List, or this cast throws
                // ClassCastException.
                return ((ArrayList) this.items).size();
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                CreditCard creditCard = (CreditCard) ((List) this.items).get(i);
                // A resource id of zero means no custom background was set, so the shared
                // credit_card_background drawable is used instead.
                int backgroundResId = creditCard.backgroundResId;
                if (backgroundResId != 0) {
                    cardViewHolder.cardLayout.setBackground(ContextCompat.getDrawable(cardViewHolder.itemView.getContext(), backgroundResId));
                } else {
                    cardViewHolder.cardLayout.setBackgroundResource(R.drawable.credit_card_background);
                }
                cardViewHolder.nameView.setText(creditCard.cardName);
                String cardNumber = creditCard.cardNumber;
                TextView numberView = cardViewHolder.numberView;
                numberView.setText(cardNumber);
                String userName = creditCard.userName;
                cardViewHolder.userNameView.setText(userName);
                String validThru = creditCard.validThru;
                TextView validThruView = cardViewHolder.validThruView;
                validThruView.setText(validThru);
                String cvv = creditCard.cvv;
                TextView cvvView = cardViewHolder.cvvView;
                cvvView.setText(cvv);
                // Masking paints the number, expiry and CVV in transparent. The text keeps its
                // layout space but cannot be seen, while the card name and user name stay visible.
                if (creditCard.masked) {
                    CardsFragment cardsFragment = (CardsFragment) this.host;
                    numberView.setTextColor(cardsFragment.getResources().getColor(android.R.color.transparent));
                    validThruView.setTextColor(cardsFragment.getResources().getColor(android.R.color.transparent));
                    cvvView.setTextColor(cardsFragment.getResources().getColor(android.R.color.transparent));
                } else {
                    // A recycled row may have shown a masked card: the name's colour is never hidden.
                    numberView.setTextColor(cardViewHolder.nameView.getTextColors());
                    validThruView.setTextColor(cardViewHolder.nameView.getTextColors());
                    cvvView.setTextColor(cardViewHolder.nameView.getTextColors());
                }
                // The bound index i is fixed in each listener. After a deletion,
                // notifyItemRangeChanged rebinds the later rows so their listeners get the shifted
                // index.
                cardViewHolder.editButton.setOnClickListener(new CardActionListener(this, i, 0));
                cardViewHolder.deleteButton.setOnClickListener(new CardActionListener(this, i, 1));
                cardViewHolder.menuButton.setOnClickListener(new ClickHandler(2, this, cardViewHolder));
                return;
            default:
                IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) holder;
                // In each ItemStrings, first is the timestamp, second the subtitle text, third the
                // title text, and fourth the condition that selects the icon.
                ItemStrings itemStrings = (ItemStrings) ((ArrayList) this.items).get(i);
                iconTextViewHolder.subtitleView.setText(itemStrings.second);
                iconTextViewHolder.titleView.setText(itemStrings.third);
                String condition = itemStrings.fourth;
                // Throws NullPointerException on a null condition before the string switch is
                // reached.
                condition.getClass();
                int iconRes = R.drawable.ic_cloud;
                // Matches are exact and case-sensitive. Clouds and Cloudy keep ic_cloud, while any
                // other value, such as "Clear", falls through to ic_moon.
                switch (condition) {
                    case "Thunderstorm":
                        iconRes = R.drawable.ic_thunderstorm;
                        break;
                    case "Shower":
                        iconRes = R.drawable.ic_shower;
                        break;
                    case "Fog":
                        iconRes = R.drawable.ic_fog;
                        break;
                    case "Rain":
                        iconRes = R.drawable.ic_rain;
                        break;
                    case "Snow":
                        iconRes = R.drawable.ic_snow;
                        break;
                    case "Clouds":
                    case "Cloudy":
                        break;
                    default:
                        iconRes = R.drawable.ic_moon;
                        break;
                }
                iconTextViewHolder.iconView.setImageResource(iconRes);
                String time = itemStrings.first;
                try {
                    // Reformats a 24-hour timestamp into 12-hour time: 15:30:00 on any day shows
                    // as 3:30 PM. Both formats use the default locale and time zone, and on a
                    // parse failure the raw string is shown unchanged.
                    time = new SimpleDateFormat("h:mm a").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                iconTextViewHolder.timeView.setText(time);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Passing false for attachToRoot lets RecyclerView add the row itself, while
                // viewGroup still supplies the layout params.
                View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_credit_card, viewGroup, false);
                CardViewHolder cardViewHolder = new CardViewHolder(cardView);
                cardViewHolder.nameView = (TextView) cardView.findViewById(R.id.cardName);
                cardViewHolder.numberView = (TextView) cardView.findViewById(R.id.cardNumber);
                cardViewHolder.userNameView = (TextView) cardView.findViewById(R.id.userName);
                cardViewHolder.validThruView = (TextView) cardView.findViewById(R.id.cardValidThru);
                cardViewHolder.cvvView = (TextView) cardView.findViewById(R.id.cvv);
                cardViewHolder.editButton = (ImageView) cardView.findViewById(R.id.editbtn);
                cardViewHolder.cardLayout = (LinearLayout) cardView.findViewById(R.id.cardLayout);
                cardViewHolder.menuButton = (ImageView) cardView.findViewById(R.id.menuButton);
                cardViewHolder.deleteButton = (ImageView) cardView.findViewById(R.id.deleteButton);
                return cardViewHolder;
            default:
                // Inflates with the activity field rather than the parent's context, so activity
                // must be set before the first row is created.
                View forecastView = LayoutInflater.from(this.activity).inflate(R.layout.item_forecast, viewGroup, false);
                IconTextViewHolder iconTextViewHolder = new IconTextViewHolder(forecastView);
                iconTextViewHolder.titleView = (TextView) forecastView.findViewById(R.id.textView_weather_day);
                iconTextViewHolder.subtitleView = (TextView) forecastView.findViewById(R.id.textView_weather_condition);
                iconTextViewHolder.timeView = (TextView) forecastView.findViewById(R.id.textView_weather_time);
                iconTextViewHolder.iconView = (ImageView) forecastView.findViewById(R.id.imageView_weather_icon);
                return iconTextViewHolder;
        }
    }
}
