/*
 * Builds a Showcase from a SAX event stream of a showcase response. The three callbacks track
 * where parsing is through boolean flags. Everything inside xforms goes to a shared XFormsParser
 * until it reports isFlagFalse(). Each announcement title and text goes to its own
 * ShowcaseXmlParser. Text under name and money-source builds up across characters calls, while fee
 * and result are handled as soon as they open. build() runs after parsing and combines the shop
 * name, the xforms root group and model, the money sources and the announcements.
 */
package showcase.legacy.xml;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.datetime.format.CodedEnumLookup;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import ru.quasano.money.showcase.legacy.AllowedMoneySource;
import ru.quasano.money.showcase.legacy.AmountType;
import ru.quasano.money.showcase.legacy.Fee;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.ShowcaseFee;
import ru.quasano.money.showcase.legacy.XmlRequest;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.legacy.components.containers.Paragraph;
import text.span.TextSpan;

public final class ShowcaseResponseParser extends XmlRequest.ResponseBuilder<Showcase> {

    /**
     * Gets every event inside xforms, plus the fee and amount taken from the fee element. build()
     * later reads its root group and model from it.
     */
    private final XFormsParser xFormsParser = new XFormsParser();

    /**
     * Stays null when no name element appears, and is then passed to the builder as null.
     */
    @Nullable
    private String shopName;
    /**
     * Raw space-separated text of money-source. Null means the element never appeared, and build()
     * then allows both cards and wallet.
     */
    @Nullable
    private String allowedMoneySources;

    /**
     * One entry for each closed mart-announcement, in document order.
     */
    private final List<Showcase.ShowcaseError> announcements = new ArrayList<>(1);

    /**
     * Gates all handling: outside response, only the opening response tag is looked at.
     */
    private boolean inResponse;
    private boolean inXForms;
    private boolean inName;
    private boolean inAnnouncements;
    private boolean inAnnouncement;
    private boolean inTitle;
    private boolean inText;

    private boolean inMoneySource;

    /**
     * Reset to null when each mart-announcement opens, so an announcement without a title adds no
     * title line.
     */
    @Nullable
    private ShowcaseXmlParser titleBlock;
    @Nullable
    private ShowcaseXmlParser textBlock;

    /**
     * Gives null for a missing block, which lets the caller skip that part of the announcement.
     */
    private static String extractText(@Nullable ShowcaseXmlParser value) {
        return value != null ? joinParts(value.build()) : null;
    }

    /**
     * Puts a space after every span, the last one included. For example, spans "Shop" and "closed"
     * give "Shop closed ".
     */
    private static String joinParts(Paragraph paragraph) {
        StringBuilder text = new StringBuilder();
        for (TextSpan part : paragraph.items) {
            text.append(part.text).append(' ');
        }
        return text.toString();
    }

    /**
     * SAX may split one text node over several calls, so each chunk is added to the earlier text.
     * For example, "Sh" then "op" gives "Shop".
     */
    private static String appendChars(@Nullable String prev, @Nullable char[] ch, int start, int length) {
        String chunk = new String(ch, start, length);
        return prev != null ? prev + chunk : chunk;
    }

    @Override
    public void characters(@Nullable char[] ch, int start, int length) throws SAXException {
        // The branch order matches startElement: xforms wins over every other state, then name,
        // title, text and money-source.
        if (inResponse) {
            if (inXForms) {
                xFormsParser.characters(ch, start, length);
            } else if (inName) {
                shopName = appendChars(shopName, ch, start, length);
            } else if (inTitle && titleBlock != null) {
                titleBlock.characters(ch, start, length);
            } else if (inText && textBlock != null) {
                textBlock.characters(ch, start, length);
            } else if (inMoneySource) {
                allowedMoneySources = appendChars(allowedMoneySources, ch, start, length);
            }
        }
    }

    @Nullable
    @Override
    public Showcase build() {
        // Entries keep the order of the tokens in the money-source text.
        List<AllowedMoneySource> allowedMoneySources = new LinkedList<>();
        String allowedMoneySourcesStr = this.allowedMoneySources;
        if (allowedMoneySourcesStr == null) {
            // all by default
            allowedMoneySources.add(AllowedMoneySource.CARDS);
            allowedMoneySources.add(AllowedMoneySource.WALLET);
        } else {
            // Each token separated by a single space becomes one entry, looked up by its code
            // through requireByCode.
            for (String item : allowedMoneySourcesStr.split(" ")) {
                allowedMoneySources.add(CodedEnumLookup.requireByCode(AllowedMoneySource.WALLET, item));
            }
        }

        Group group = xFormsParser.getRootGroup();

        return new Showcase.Builder()
                .setTitle(shopName)
                .setForm(group)
                .setParameters(xFormsParser.getModelStatic())
                .setAllowedMoneySources(allowedMoneySources)
                .setErrors(announcements)
                .create();
    }

    @Override
    public void endElement(@Nullable String uri, @Nullable String localName, @Nullable String name) throws SAXException {
        // The branches mirror startElement, so each flag is cleared only by the closing tag that
        // set it.
        if (inResponse) {
            if (inXForms) {
                xFormsParser.endElement(null, null, name);
                // While isFlagFalse() is false the xforms parser is still inside its subtree, so
                // later events keep going to it.
                if (xFormsParser.isFlagFalse()) {
                    inXForms = false;
                }
            } else if (inAnnouncements) {
                if (inAnnouncement) {
                    if (inTitle && titleBlock != null) {
                        titleBlock.endElement(null, name, name);
                        // inTitle stays set while the title parser has open elements. Once it
                        // reports isFlagFalse(), later tags are handled at announcement level
                        // again.
                        inTitle = !titleBlock.isFlagFalse();
                    } else if (inText && textBlock != null) {
                        textBlock.endElement(null, name, name);
                        inText = !textBlock.isFlagFalse();
                    } else if ("mart-announcement".equals(name)) {
                        inAnnouncement = false;
                        String sTitle = extractText(titleBlock);
                        String sText = extractText(textBlock);

                        StringBuilder announcementText = new StringBuilder();
                        if (sTitle != null) {
                            announcementText.append(sTitle).append('\n');
                        }
                        if (sText != null) {
                            announcementText.append(sText);
                        }

                        announcements.add(new Showcase.ShowcaseError(null, announcementText.toString()));
                    }
                } else if ("mart-announcements".equals(name)) {
                    inAnnouncements = false;
                }
            } else if (inName && "name".equals(name)) {
                inName = false;
            } else if (inMoneySource && "money-source".equals(name)) {
                inMoneySource = false;
            } else if ("response".equals(name)) {
                inResponse = false;
            }
        }
    }

    @Override
    public void startElement(@Nullable String uri, @Nullable String localName, @Nullable String name, @Nullable Attributes attributes) throws SAXException {
        if (inResponse) {
            if (inXForms) {
                xFormsParser.startElement(null, null, name, attributes);
            } else if (inAnnouncements) {
                if (inAnnouncement) {
                    if (inTitle && titleBlock != null) {
                        titleBlock.startElement(null, name, name, attributes);
                    } else if (inText && textBlock != null) {
                        textBlock.startElement(null, name, name, attributes);
                    } else if ("title".equals(name)) {
                        inTitle = true;
                        // Each title gets a new parser that is also fed its own opening tag, so
                        // that parser sees title as its root.
                        titleBlock = new ShowcaseXmlParser("title");
                        titleBlock.startElement(null, null, name, attributes);
                    } else if ("text".equals(name)) {
                        inText = true;
                        textBlock = new ShowcaseXmlParser("text");
                        textBlock.startElement(null, null, name, attributes);
                    }
                } else if ("mart-announcement".equals(name)) {
                    inAnnouncement = true;
                    titleBlock = null;
                    textBlock = null;
                }
            } else if ("name".equals(name)) {
                inName = true;
            } else if ("xforms".equals(name)) {
                inXForms = true;
                // The opening xforms tag is passed on too, so the xforms parser starts at its own
                // root element.
                xFormsParser.startElement(null, null, name, attributes);
            } else if ("mart-announcements".equals(name)) {
                inAnnouncements = true;
            } else if ("fee".equals(name)) {
                String attType = attributes.getValue("type");
                // Any type other than std gives a custom fee with no coefficients. A missing type
                // counts as std.
                if (attType != null && !"std".equals(attType)) {
                    xFormsParser.fee = new ShowcaseFee(Fee.Type.CUSTOM, null, null, null, null, null);
                } else {
                    try {
                        String sa = attributes.getValue("a");
                        String sb = attributes.getValue("b");
                        String sc = attributes.getValue("c");
                        String sd = attributes.getValue("d");


                        // If amount is present the type is AMOUNT. Otherwise netAmount is stored
                        // with NET_AMOUNT, even when netAmount is also missing and the stored
                        // amount is null.
                        xFormsParser.amount = attributes.getValue("amount");
                        AmountType amountType;
                        if (xFormsParser.amount != null) {
                            amountType = AmountType.AMOUNT;
                        } else {
                            xFormsParser.amount = attributes.getValue("netAmount");
                            amountType = AmountType.NET_AMOUNT;
                        }
                        // Missing a, b and c default to zero, while a missing d stays null.
                        xFormsParser.fee = new ShowcaseFee(
                                // type
                                Fee.Type.STD,
                                // a
                                sa != null ? new BigDecimal(sa) : BigDecimal.ZERO,
                                // b
                                sb != null ? new BigDecimal(sb) : BigDecimal.ZERO,
                                // c
                                sc != null ? new BigDecimal(sc) : BigDecimal.ZERO,
                                // d
                                sd != null ? new BigDecimal(sd) : null,
                                // amount type
                                amountType
                        );
                    } catch (NumberFormatException e) {
                        throw new SAXException("Element <fee> has illegal attributes: " + e.getMessage());
                    } catch (IllegalArgumentException e) {
                        throw new SAXException("Element <fee> has illegal attributes: " + e.getMessage(), e);
                    }
                }
            } else if ("money-source".equals(name)) {
                inMoneySource = true;
            } else if ("result".equals(name)) {
                String code = attributes.getValue("code");
                // A missing code is null, which does not equal success, so parsing stops. Any
                // letter case of success is accepted.
                if (!"success".equalsIgnoreCase(code)) {
                    throw new SAXException("Element <result> has illegal attribute code: " + attributes.getValue("code"));
                }
            }
        } else {
            // Content before the response tag opens is skipped entirely.
            if ("response".equals(name)) {
                inResponse = true;
            }
        }
    }
}
