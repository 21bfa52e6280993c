/*
 * Serializable so it can travel as an Intent extra. CardsFragment reads it back with
 * getSerializableExtra and copies its fields into a CreditCard.
 */
package app.ui;

import java.io.Serializable;

/**
 * A card as typed on AddCardActivity, handed back to the cards screen as the "newCard" extra.
 */
public final class Card implements Serializable {
    public String cardNumber;
    public String expiry;
    public String cvv;
    public String expiryDate;
    public String holderName;
    public boolean selected;
    public int position;
}
