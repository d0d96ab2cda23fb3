/*
 * Value types for a piece of text, optionally carrying a link; both constructors reject null via
 * requireNonNull, and equality is by content, with LinkSpan comparing class, base text and then
 * link.
 */
package text.span;

import androidx.annotation.NonNull;

import app.datetime.format.Preconditions;

public class TextSpan {

  public final String text;

  public TextSpan(@NonNull String text) {
    this.text = Preconditions.requireNonNull(text, "text");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() rather than instanceof keeps a TextSpan and a LinkSpan with the same text
    // unequal, so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) return false;

    TextSpan textSpan = (TextSpan) o;

    return text.equals(textSpan.text);
  }

  @Override
  public int hashCode() {
    return text.hashCode();
  }

  public static class LinkSpan extends TextSpan {
    public final String link;

    public LinkSpan(@NonNull String text, @NonNull String link) {
      super(text);
      this.link = Preconditions.requireNonNull(link, "link");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      if (!super.equals(o)) return false;

      LinkSpan linkSpan = (LinkSpan) o;

      return link.equals(linkSpan.link);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode();
      // Standard 31-multiplier combine: for text hash 5 and link hash 7 the result is 31*5+7 =
      // 162.
      result = 31 * result + link.hashCode();
      return result;
    }
  }
}
