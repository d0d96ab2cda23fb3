/*
 * Immutable width-by-height pair with a size ordering that ignores orientation, plus exact
 * field-based equality.
 */
package card;

public class ImageSize implements Comparable<ImageSize> {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @param o another instance
     * @return -1 if this instance is larger than
     * +1 if this instance is smaller than
     * 0 if no definitive answer
     */
    @Override
    public int compareTo(ImageSize o) {
        // Long sides and short sides are compared separately, so this is only a partial order, and
        // larger sizes sort first. 1920x1080 against 1280x720 gives -1, and so does 1080x1920.
        // 1920x1080 against 1600x1200 gives 0, because the long side is bigger but the short side
        // smaller.
        if (Math.max(width, height) > Math.max(o.width, o.height)
                && Math.min(width, height) > Math.min(o.width, o.height))
            return -1;

        if (Math.max(width, height) < Math.max(o.width, o.height)
                && Math.min(width, height) < Math.min(o.width, o.height))
            return 1;

        return 0;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageSize imageSize = (ImageSize) o;

        // Equality depends on orientation, so 1920x1080 and 1080x1920 are unequal even though
        // compareTo returns 0 for them.
        if (width != imageSize.width) return false;
        return height == imageSize.height;

    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }
}
