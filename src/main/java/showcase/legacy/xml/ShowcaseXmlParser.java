/*
 * Turns SAX events into one Paragraph, collecting content only between the start and end tags of
 * the element named rootElementName. Events before that element opens or after it closes are
 * ignored, using the inherited three-state flag. Inside it, loose text and inline url, ptext,
 * ulink and a elements are gathered into a current builder, while each para is handed to a
 * ParaParser whose items go straight into rootBuilder. While a sub-parser is active, the outer
 * callbacks forward every event to it; once it reports done, they take its result and drop it.
 * build reads what has been collected, so it is called after the document has been fed through.
 */
package showcase.legacy.xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import ru.quasano.money.showcase.legacy.components.containers.Paragraph;

import text.span.TextSpan;

public final class ShowcaseXmlParser extends FlagXmlHandler {
    /**
     * Final output: each flushed inline group followed by a blank-line span, plus the items of
     * every finished para.
     */
    private final Paragraph.Builder rootBuilder = new Paragraph.Builder();
    /**
     * Compared against the qualified-name argument of the SAX callbacks, not localName.
     */
    private final String rootElementName;
    /**
     * At most one of these five sub-parser fields is non-null at a time: startElement creates one
     * only in the branch where all five are null, and endElement nulls it once it is done.
     */
    private ParaParser paraParser = null;
    private UrlParser urlParser = null;
    private ULinkParser ulinkParser = null;
    private PTextParser ptextParser = null;
    private LinkParser linkParser = null;
    /**
     * Holds inline content outside any para; it is created lazily and moved into rootBuilder by
     * flushCurrentBuilder.
     */
    private Paragraph.Builder currentBuilder = null;
    /**
     * Trimmed loose text not yet turned into a span; null means nothing is pending.
     */
    private String pendingText = null;

    /**
     * A null name is rejected at once, because every later comparison calls
     * rootElementName.equals.
     */
    ShowcaseXmlParser(String rootElementName) {
        if (rootElementName == null) throw new IllegalArgumentException("rootElementName is null");
        this.rootElementName = rootElementName;
    }

    /**
     * Closes the current inline group: its items are copied into rootBuilder, followed by a "\n\n"
     * span, and the field is cleared so the next inline element starts a fresh group. When no
     * group is open it does nothing, so no separator is added twice.
     */
    private void flushCurrentBuilder() {
        if (currentBuilder != null) {
            rootBuilder.addAll(currentBuilder.build().items);
            rootBuilder.add(new TextSpan("\n\n"));
            currentBuilder = null;
        }
    }

    private void ensureBuilder() {
        if (this.currentBuilder == null) {
            this.currentBuilder = new Paragraph.Builder();
        }
    }

    /**
     * Turns pending loose text into a TextSpan in the current group, creating the group if needed.
     * Text that trimmed to empty is discarded, and the field is reset to null in both cases.
     */
    private void flushText() {
        if (pendingText != null) {
            if (!pendingText.isEmpty()) {
                ensureBuilder();
                this.currentBuilder.add(new TextSpan(pendingText));
            }
            pendingText = null;
        }
    }

    @Override
    public void characters(@Nullable char[] ch, int start, int length) throws SAXException {
        // Text before the root element opens or after it closes is ignored.
        if (!isFlagTrue()) return;

        // Forwards to whichever sub-parser is active; because at most one is non-null, the order
        // of these checks does not matter.
        if (paraParser != null) {
            paraParser.characters(ch, start, length);
        } else if (urlParser != null) {
            urlParser.characters(ch, start, length);
        } else if (ulinkParser != null) {
            ulinkParser.characters(ch, start, length);
        } else if (ptextParser != null) {
            ptextParser.characters(ch, start, length);
        } else if (linkParser != null) {
            linkParser.characters(ch, start, length);
        } else {
            // Each chunk of loose text is trimmed before it is appended, and the result waits in
            // pendingText until the next element boundary calls flushText.
            if (pendingText == null) {
                pendingText = new String(ch, start, length).trim();
            } else {
                pendingText += new String(ch, start, length).trim();
            }
        }
    }

    @Override
    public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
        if (!isFlagTrue()) return;

        // A finished para adds its items straight to rootBuilder, with no "\n\n" span after them;
        // the group before it was already flushed when the para started.
        if (paraParser != null) {
            paraParser.endElement(uri, localName, name);
            if (paraParser.isDone()) {
                rootBuilder.addAll(paraParser.buildParagraph().items);
                paraParser = null;
            }
        } else if (urlParser != null) {
            urlParser.endElement(uri, localName, name);
            if (urlParser.isDone()) {
                // currentBuilder is non-null here because startElement called ensureBuilder before
                // creating this sub-parser.
                currentBuilder.add(urlParser.toSpan());
                urlParser = null;
            }
        } else if (ptextParser != null) {
            ptextParser.endElement(uri, localName, name);
            if (ptextParser.isDone()) {
                currentBuilder.add(ptextParser.toSpan());
                ptextParser = null;
            }
        } else if (ulinkParser != null) {
            ulinkParser.endElement(uri, localName, name);
            if (ulinkParser.isDone()) {
                currentBuilder.add(ulinkParser.toSpan());
                ulinkParser = null;
            }
        } else if (linkParser != null) {
            linkParser.endElement(uri, localName, name);
            if (linkParser.isDone()) {
                currentBuilder.add(linkParser.toSpan());
                linkParser = null;
            }
        } else {
            // End tag of a plain element: pending text is flushed so it keeps its place before
            // whatever follows. If the tag closes the root element, the flag becomes FALSE and all
            // later events are ignored.
            flushText();
            if (rootElementName.equals(name)) {
                flag = Boolean.FALSE;
            }
        }
    }

    /**
     * Closes any open inline group, which adds its trailing "\n\n" span, and returns the assembled
     * paragraph. Pending text is not flushed here; the root element's end tag does that.
     */
    Paragraph build() {
        flushCurrentBuilder();
        return rootBuilder.build();
    }

    @Override
    public void startElement(@Nullable String uri,
                             @Nullable String localName,
                             @Nullable String name,
                             @Nullable Attributes attributes) throws SAXException {
        if (isFlagTrue()) {

            if (paraParser != null) {
                paraParser.startElement(uri, localName, name, attributes);
            } else if (urlParser != null) {
                urlParser.startElement(uri, localName, name, attributes);
            } else if (ptextParser != null) {
                ptextParser.startElement(uri, localName, name, attributes);
            } else if (ulinkParser != null) {
                ulinkParser.startElement(uri, localName, name, attributes);
            } else if (linkParser != null) {
                linkParser.startElement(uri, localName, name, attributes);
            } else {
                // Loose text is flushed before a new element starts, so it comes before that
                // element's span in the output.
                flushText();

                // A para first closes the open inline group, so the paragraph's items follow that
                // group in rootBuilder.
                if ("para".equals(name)) {
                    flushCurrentBuilder();
                    paraParser = new ParaParser();
                    paraParser.startElement(uri, localName, name, attributes);
                } else if ("url".equals(name)) {
                    // Inline elements need an open group because endElement adds their span to
                    // currentBuilder. Each new sub-parser is also given this start event, so it
                    // sets its own in-element flag.
                    ensureBuilder();
                    urlParser = new UrlParser();
                    urlParser.startElement(uri, localName, name, attributes);
                } else if ("ptext".equals(name)) {
                    ensureBuilder();
                    ptextParser = new PTextParser();
                    ptextParser.startElement(uri, localName, name, attributes);
                } else if ("ulink".equals(name)) {
                    ensureBuilder();
                    ulinkParser = new ULinkParser();
                    ulinkParser.startElement(uri, localName, name, attributes);
                } else if ("a".equals(name)) {
                    ensureBuilder();
                    linkParser = new LinkParser();
                    linkParser.startElement(uri, localName, name, attributes);
                }
            }
        } else if (!isFlagFalse()) {

            // Before the root opens (flag null), only the root start tag matters and it sets the
            // flag to TRUE; that start event itself is not forwarded anywhere. Once the flag is
            // FALSE, the root cannot be entered again.
            if (rootElementName.equals(name)) {
                flag = Boolean.TRUE;
            }
        }
    }

    /**
     * Базовый класс для парсеров элементов
     */
    private static abstract class ElementParser extends DefaultHandler {

        /**
         * Set by a subclass when its own end tag arrives; the outer parser then reads the result
         * and drops the instance.
         */
        boolean done = false;

        boolean isDone() {
            return done;
        }

        abstract TextSpan toSpan();
    }

    /**
     * Collects one para and is non-static because it reads the outer flag. Loose text inside it
     * becomes one trimmed TextSpan per non-empty chunk. ptext, ulink, url and a elements are
     * delegated to a single child parser whose span is added when it finishes; any other element
     * starts no child.
     */
    public class ParaParser extends ElementParser {
        final Paragraph.Builder builder = new Paragraph.Builder();
        /**
         * Becomes true on the para start tag that the outer parser forwards right after creating
         * this parser.
         */
        private boolean inPara = false;
        private ElementParser child = null;

        Paragraph buildParagraph() {
            return builder.build();
        }

        @Override
        public void characters(@Nullable char[] ch, int start, int length) throws SAXException {
            if (child != null) {
                child.characters(ch, start, length);
            } else if (inPara) {
                // Each chunk is trimmed and kept as its own span, unlike the outer parser, which
                // joins chunks into one pending string.
                final String text = new String(ch, start, length).trim();
                if (!text.isEmpty()) {
                    builder.add(new TextSpan(text));
                }
            }
        }

        @Override
        public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
            if (child != null) {
                child.endElement(uri, localName, name);
                if (child.isDone()) {
                    builder.add(child.toSpan());
                    child = null;
                }
            } else if (inPara && "para".equals(name)) {
                done = true;
            }
        }

        @Override
        public void startElement(@Nullable String uri, @Nullable String localName, @Nullable String name, @Nullable Attributes attributes) throws SAXException {
            if (child != null) {
                child.startElement(uri, localName, name, attributes);
            } else if (inPara) {
                if ("ptext".equals(name)) {
                    child = new PTextParser();
                    child.startElement(uri, localName, name, attributes);
                } else if ("ulink".equals(name)) {
                    child = new ULinkParser();
                    child.startElement(uri, localName, name, attributes);
                } else if ("url".equals(name)) {
                    child = new UrlParser();
                    child.startElement(uri, localName, name, attributes);
                } else if ("a".equals(name)) {
                    child = new LinkParser();
                    child.startElement(uri, localName, name, attributes);
                }
            } else {
                if (!ShowcaseXmlParser.this.isFlagFalse()) {
                    if ("para".equals(name)) {
                        inPara = true;
                    }
                }
            }
        }

        @Override
        TextSpan toSpan() {
            // Always null. The outer parser reads this class through buildParagraph, and
            // ParaParser is never used as a child, so this value is never added to a builder in
            // this class.
            return null;
        }
    }

    /**
     * Builds a link span from a ulink element: the url attribute is the target, and the raw,
     * untrimmed character data is the label.
     */
    public static final class ULinkParser extends ElementParser {
        private boolean inULink = false;
        private String text;
        private String url;

        @Override
        public void characters(@NonNull char[] ch, int start, int length) {
            if (inULink) {
                if (text == null) {
                    text = new String(ch, start, length);
                } else {
                    text += new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
            // On the ulink end tag, a missing label or a missing or empty url throws SAXException;
            // the exception leaves the handler and ends the parse.
            if ("ulink".equals(name)) {
                if (text == null) {
                    throw new SAXException("<ulink> has no text");
                }
                if (url == null || url.isEmpty()) {
                    throw new SAXException("<ulink> has no url");
                }
                done = true;
            }
        }

        @Override
        TextSpan.LinkSpan toSpan() {
            return new TextSpan.LinkSpan(text, url);
        }

        @Override
        public void startElement(@Nullable String uri, @Nullable String localName, @Nullable String name, @Nullable Attributes attributes) {
            // Any other start tag clears inULink, so characters stop being collected.
            inULink = "ulink".equals(name);
            if (inULink) {
                url = attributes.getValue("url");
            }
        }
    }

    /**
     * Works like ULinkParser for an a element, taking its target from the href attribute.
     */
    public static final class LinkParser extends ElementParser {
        private boolean inLink = false;
        private String text;
        private String href;

        @Override
        public void characters(@Nullable char[] ch, int start, int length) {
            if (inLink) {
                if (text == null) {
                    text = new String(ch, start, length);
                } else {
                    text += new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
            if ("a".equals(name)) {
                if (text == null) {
                    throw new SAXException("<a> has no text");
                }
                if (href == null || href.isEmpty()) {
                    throw new SAXException("<a> has no url");
                }
                done = true;
            }
        }

        @Override
        TextSpan.LinkSpan toSpan() {
            return new TextSpan.LinkSpan(text, href);
        }

        @Override
        public void startElement(@Nullable String uri, @Nullable String localName, @Nullable String name, @Nullable Attributes attributes) {
            if ("a".equals(name)) {
                inLink = true;
                href = attributes.getValue("href");
            } else {
                inLink = false;
            }
        }
    }

    /**
     * The element's text serves as both label and target of the link span; for example, text x
     * gives LinkSpan("x", "x").
     */
    public static final class UrlParser extends ElementParser {
        private String url;
        private boolean inUrl = false;

        @Override
        public void characters(@Nullable char[] ch, int start, int length) {
            if (inUrl) {
                if (url == null) {
                    url = new String(ch, start, length);
                } else {
                    url += new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
            if ("url".equals(name)) {
                // Absent or empty text fails the parse with SAXException.
                if (url == null || url.isEmpty()) {
                    throw new SAXException("<url> has no url");
                }
                done = true;
            }
        }

        @Override
        TextSpan.LinkSpan toSpan() {
            return new TextSpan.LinkSpan(url, url);
        }

        @Override
        public void startElement(@Nullable String uri, @Nullable String localName, @Nullable String name, @Nullable Attributes attributes) {
            inUrl = "url".equals(name);
        }
    }

    /**
     * Keeps the raw text of a ptext element as a plain TextSpan. An element with no character data
     * fails with SAXException on its end tag.
     */
    public static final class PTextParser extends ElementParser {
        private String text;
        private boolean inText = false;

        @Override
        public void characters(@Nullable char[] ch, int start, int length) {
            if (inText) {
                if (text == null) {
                    text = new String(ch, start, length);
                } else {
                    text += new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
            if ("ptext".equals(name)) {
                if (text == null) {
                    throw new SAXException("<ptext> has no text");
                }
                done = true;

            }
        }

        @Override
        TextSpan toSpan() {
            return new TextSpan(text);
        }

        @Override
        public void startElement(@Nullable String uri, @Nullable String localName, @Nullable String name, @Nullable Attributes attributes) {
            inText = "ptext".equals(name);
        }

        /**
         * Returns the collected text, which is null until any characters arrive.
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
