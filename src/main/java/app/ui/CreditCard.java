/*
 * Plain mutable record with no behaviour; the cards screen fills and reads its public fields
 * directly.
 */
package app.ui;

/**
 * A row of the cards table as the cards screen shows it. backgroundResId 0 means the default card
 * background; a masked card hides its number, date and CVV.
 */
public final class CreditCard {
    public long id;
    public String cardName;
    public String cardNumber;
    public String userName;
    public String validThru;
    public String cvv;
    public int backgroundResId;
    public boolean masked;
}
