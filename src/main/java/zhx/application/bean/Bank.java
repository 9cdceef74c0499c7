package zhx.application.bean;

/**
 * A card-issuing bank: its name and its code (the "cardbin" a registration or passenger sends).
 * In the bank list a one-character name is a letter heading, not a bank.
 */
public class Bank {
    private String bankName;
    private String cardbin;

    /**
     * Heading rows are built with a one-character name; check the length before treating an entry
     * as a bank.
     */
    public Bank(String bankName, String cardbin) {
        this.bankName = bankName;
        this.cardbin = cardbin;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardbin() {
        return cardbin;
    }
}
