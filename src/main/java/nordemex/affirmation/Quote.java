/*
 * Mutable holder for one quote's text, the only field QuotesAdapter shows.
 */
package nordemex.affirmation;

/**
 * One entry of the quotes list.
 */
public class Quote {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
