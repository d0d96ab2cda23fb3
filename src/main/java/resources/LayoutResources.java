package resources;

/**
 * Layouts that callers read as {@code LayoutResources.name}: each field is the R field of the layout
 * named after it.
 */
public final class LayoutResources {

    public static final int zaltaFenIdentification = R.layout.activity_zalta_fen_identification;

    private LayoutResources() {
    }
}
