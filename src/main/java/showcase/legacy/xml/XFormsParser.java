/*
 * Builds a tree of form components from an XForms document fed through SAX callbacks. The outer
 * handler ignores everything until an xforms element opens. Inside xf:model it records each
 * xf:bind in modelBinds and each xf:instance field's text in modelStatic. Each control element
 * (input, checkbox, textarea, select1, submit, standalone label) gets a fresh nested sub-parser,
 * and every later start, text and end event goes to it until its own flag turns false. The built
 * component then goes into the open top-level group, or into the root group. Sub-parsers look up
 * binds and take their value out of modelStatic, so the model has to come before the controls that
 * use it. A control whose bind id is not yet known falls back to a bind that uses the id itself as
 * field name, not required and untyped.
 */
package showcase.legacy.xml;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.showcase.legacy.Fee;
import ru.quasano.money.showcase.legacy.Input.ValidatorType;
import ru.quasano.money.showcase.legacy.Validator;
import ru.quasano.money.showcase.legacy.components.Component;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount;
import ru.quasano.money.showcase.legacy.components.uicontrols.Checkbox;
import ru.quasano.money.showcase.legacy.components.uicontrols.Email;
import ru.quasano.money.showcase.legacy.components.uicontrols.Number;
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;
import ru.quasano.money.showcase.legacy.components.uicontrols.Submit;
import ru.quasano.money.showcase.legacy.components.uicontrols.Tel;
import ru.quasano.money.showcase.legacy.components.uicontrols.Text;
import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea;

public final class XFormsParser extends FlagXmlHandler {

    /**
     * Keyed by the xf:bind id attribute; filled while inside xf:model and read by every sub-parser
     * except SubmitParser when its control opens.
     */
    final Map<String, ModelBind> modelBinds = new HashMap<>();
    /**
     * Maps an instance element's qualified name to its text; each control removes the entry for
     * its field, so after parsing only values that no control claimed remain here.
     */
    final Map<String, String> modelStatic = new HashMap<>();

    /**
     * Collects components that sit outside any group, plus each finished top-level group in the
     * order it closes.
     */
    private final Group.Builder rootGroupBuilder = new Group.Builder();
    private boolean inModel;
    private boolean inInstance;
    private String currentName;
    private String currentText;
    /**
     * Counts how deeply xf:group elements nest; only the outermost one gets a builder, so
     * components of inner groups land flat in that same builder.
     */
    private int groupDepth = 0;
    private String groupRole;
    @Nullable
    private Group.Builder groupBuilder;
    private boolean inLabel;
    private ShowcaseXmlParser labelParser;
    private boolean inSubmit;
    private SubmitParser submitParser;
    private boolean inSelect;
    private SelectParser selectParser;
    private boolean inInput;
    private boolean inCheckBox;
    private CheckBoxParser checkBoxParser;
    private InputParser inputParser;
    private boolean inTextArea;
    private TextAreaParser textAreaParser;

    /**
     * Handed to every Amount builder that InputParser creates.
     */
    Fee fee = null;
    String amount = null;

    @Override
    public void startElement(@Nullable String namespaceURI, @Nullable String localName,
            @Nullable String qualifiedName, @Nullable Attributes atts) throws SAXException {
        // Events are checked in a fixed order: model content first, then an active sub-parser,
        // then recognition of a new control. At most one sub-parser is active, because a new one
        // is only created when none is.
        if(isFlagTrue()) {
            if(inModel) {
                // Every element start inside xf:instance is taken as a data field name. A nested
                // child overwrites the parent's name, so only leaf elements end up stored.
                if(inInstance) {
                    currentName = qualifiedName;
                    currentText = null;
                }
                else if("xf:instance".equals(qualifiedName)) {
                    inInstance = true;
                }
                else if("xf:bind".equals(qualifiedName)) {
                    // Binds lacking id or nodeset abort the whole parse with a SAXException rather
                    // than being skipped.
                    String id = atts.getValue("id");
                    if(id == null || id.isEmpty()) {
                        throw new SAXException("Attribute id is missing");
                    }
                    String nodeset = atts.getValue("nodeset");
                    if(nodeset == null || nodeset.isEmpty()) {
                        throw new SAXException("Attribute nodeset is missing");
                    }
                    String requiredAttr = atts.getValue("required");
                    String type = atts.getValue("type");
                    // Required accepts Boolean.parseBoolean's case-insensitive "true" or the XPath
                    // form "true()". For example, required="true()" gives true, while
                    // required="false()" or a missing attribute gives false.
                    modelBinds.put(id, new ModelBind(nodeset, Boolean.parseBoolean(requiredAttr) || "true()".equals(requiredAttr), type));
                }
            }
            else if(inInput) {
                 // While a control is open, even its nested xf:label goes to the sub-parser, so
                 // that label becomes the control's label and not a standalone component.
                 inputParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if(inSubmit) {
                submitParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if(inLabel) {
                labelParser.startElement(namespaceURI, localName, qualifiedName, atts);

            }
            else if(inSelect) {
                selectParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if(inTextArea) {
                textAreaParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if(inCheckBox) {
                checkBoxParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if("xf:model".equals(qualifiedName)) {
                inModel = true;
            }
            else if("xf:submit".equals(qualifiedName)) {
                inSubmit = true;
                // The opening element is passed on so the sub-parser can read its attributes and
                // switch its flag to true.
                submitParser = new SubmitParser();
                submitParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if("xf:input".equals(qualifiedName)) {
                String type = atts.getValue("type");
                // A hidden input sets no state, so its child elements are then handled by this
                // handler as if they were outside any control.
                if("hidden".equals(type)) {
                    return;
                }
                // Checkbox inputs are split off here; CheckBoxParser throws if it receives any
                // other type.
                if("checkbox".equals(type)) {
                    inCheckBox = true;
                    checkBoxParser = new CheckBoxParser();
                    checkBoxParser.startElement(namespaceURI, localName, qualifiedName, atts);
                    return;
                }
                inInput = true;
                inputParser = new InputParser();
                inputParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if("xf:group".equals(qualifiedName)) {
                // Depth is counted for every group, but the role attribute is read only from the
                // outermost one.
                groupDepth++;
                if(groupBuilder == null) {
                    groupBuilder = new Group.Builder();
                    groupRole = atts.getValue("role");
                }
            }
            else if("xf:select1".equals(qualifiedName)) {
                inSelect = true;
                selectParser = new SelectParser();
                selectParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if("xf:textarea".equals(qualifiedName)) {
                inTextArea = true;
                textAreaParser = new TextAreaParser();
                textAreaParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
            else if("xf:label".equals(qualifiedName)) {
                inLabel = true;
                // A label outside any control becomes its own component once its parser reports
                // that it has finished.
                labelParser = new ShowcaseXmlParser("xf:label");
                labelParser.startElement(namespaceURI, localName, qualifiedName, atts);
            }
        }
        else if(!isFlagFalse()) {
            // Before the root element appears, every other element is ignored. Once the flag is
            // false again after the root closes, every start event is ignored.
            if("xforms".equals(qualifiedName)) {
                flag = true;
            }
        }
    }

    @Override
    public void characters(@Nullable char[] ch, int start, int length) throws SAXException {
        // currentName is non-null only between a field's start and end inside the instance, so
        // whitespace between fields is dropped. Text arrives in chunks from SAX, so it is
        // appended.
        if(currentName != null) {
            if(currentText != null) {
                currentText = currentText + new String(ch, start, length);
            }
            else {
                currentText = new String(ch, start, length);
            }
        }
        else if(inInput) {
            inputParser.characters(ch, start, length);
        }
        else if(inSubmit) {
            submitParser.characters(ch, start, length);
        }
        else if(inSelect) {
            selectParser.characters(ch, start, length);
        }
        else if(inTextArea) {
            textAreaParser.characters(ch, start, length);
        }
        else if(inCheckBox) {
            checkBoxParser.characters(ch, start, length);
        }
        else if(inLabel) {
            labelParser.characters(ch, start, length);
        }
    }

    /**
     * Places a component in the open top-level group if there is one, otherwise at the root.
     */
    private void addComponent(Component component) {
        (groupBuilder != null ? groupBuilder : rootGroupBuilder).add(component);
    }

    @Override
    public void endElement(@Nullable String namespaceURI, @Nullable String localName, @Nullable String qualifiedName) throws SAXException {
        // End events are not gated on the flag; the model branch runs first, the same way
        // startElement checks it.
        if(inModel) {
            if(inInstance) {
                // Example: for <xf:instance><data><a>1</a></data></xf:instance>, the end of a
                // stores a → "1" and clears the name. The end of data then finds no pending name
                // and is ignored, and the end of xf:instance leaves instance mode. An empty leaf
                // is stored with a null value.
                if(currentName != null) {
                    modelStatic.put(currentName, currentText);
                    currentName = null;
                    currentText = null;

                }
                else if("xf:instance".equals(qualifiedName)) {
                    inInstance = false;
                }
            }
            else if("xf:model".equals(qualifiedName)) {
                inModel = false;
            }
        }
        else if(inSubmit) {
            submitParser.endElement(namespaceURI, localName, qualifiedName);
            // The sub-parser decides when its own element closes. Once it is done, its component
            // is attached and the reference is dropped, so the next submit gets a fresh parser.
            inSubmit = !submitParser.isFlagFalse();
            if(!inSubmit) {
                addComponent(submitParser.buildSubmit());
                submitParser = null;
            }
        }
        else if(inInput) {
            inputParser.endElement(namespaceURI, localName, qualifiedName);
            inInput = !inputParser.isFlagFalse();
            if(!inInput) {
                addComponent(inputParser.buildInput());
                inputParser = null;
            }
        }
        else if(inSelect) {
            selectParser.endElement(namespaceURI, localName, qualifiedName);
            inSelect = !selectParser.isFlagFalse();
            if(!inSelect) {
                addComponent(selectParser.buildSelect());
                selectParser = null;
            }
        }
        else if(inTextArea) {
            textAreaParser.endElement(namespaceURI, localName, qualifiedName);
            inTextArea = !textAreaParser.isFlagFalse();
            if(!inTextArea) {
                addComponent(textAreaParser.buildTextArea());
                textAreaParser = null;
            }
        }
        else if(inCheckBox) {
            checkBoxParser.endElement(namespaceURI, localName, qualifiedName);
            inCheckBox = !checkBoxParser.isFlagFalse();
            if(!inCheckBox) {
                addComponent(checkBoxParser.buildCheckBox());
                checkBoxParser = null;
            }
        }
        else if(groupDepth > 0 && "xf:group".equals(qualifiedName)) {
            // Ends that reach this branch come only from groups, because every open control is
            // handled in the branches above. The group is finished only when the outermost one
            // closes.
            groupDepth--;
            if(groupDepth <= 0) {
                // Only the outermost group's role counts; "fullphonenum" puts the children side by
                // side.
                if("fullphonenum".equals(groupRole)) {
                    groupBuilder.setLayout(Group.Layout.HORIZONTAL);
                }
                // Added straight to the root, not through addComponent, because groupBuilder is
                // the group being closed.
                rootGroupBuilder.add(groupBuilder.build());
                groupBuilder = null;
                groupRole = null;
            }

        }
        else if(inLabel) {
            labelParser.endElement(namespaceURI, localName, qualifiedName);
            inLabel = !labelParser.isFlagFalse();
            if(!inLabel) {
                addComponent(labelParser.build());
                labelParser = null;
            }
        }
        else if(!isFlagFalse()) {
            // Clearing the flag after the root closes makes startElement ignore anything that
            // follows.
            if(isFlagTrue()) {
                if("xforms".equals(qualifiedName)) {
                    flag = false;
                }
            }
        }
    }

    /**
     * Builds a new group from the builder on every call; intended for use once parsing is over.
     */
    Group getRootGroup() {
        return rootGroupBuilder.build();
    }

    /**
     * Returns the live map, so it reflects any values that controls have already removed.
     */
    Map<String, String> getModelStatic() {
        return modelStatic;
    }

    @Override
    public String toString() {
        return "XFormsParser{" +
                "parseFinished=" + isFlagFalse() +
                "\nmodelStatic=" + modelStatic +
                "\nmodelBinds=" + modelBinds +
                "\nrootGroup=" + rootGroupBuilder +
                '}';
    }

    /**
     * One xf:bind definition. field holds the nodeset attribute, used both as the control name and
     * as the key into modelStatic. Example: bind id="b1" nodeset="phone" makes an input with
     * bind="b1" named "phone", taking the text of an instance element named exactly phone.
     */
    private static class ModelBind {
        private final String field;
        private final String type;
        private final boolean required;

        /**
         * Note that the parameter order (field, required, type) differs from the order the fields
         * are declared in.
         */
        ModelBind(String field, boolean required, String type) {
            this.field = field;
            this.required = required;
            this.type = type;
        }

        String getField() {
            return field;
        }

        String getType() {
            return type;
        }

        boolean isRequired() {
            return required;
        }

        @Override
        public String toString() {
            return "ModelDefinition{" +
                    "field='" + field + '\'' +
                    ", type='" + type + '\'' +
                    ", required=" + required +
                    "}\n";
        }
    }

    /**
     * Collects the label and hint of one checkbox input. It reads binds and the model through the
     * enclosing parser's maps.
     */
    private final class CheckBoxParser extends FlagXmlHandler {

        private String label;
        private String hint;
        private boolean inLabel;
        private boolean inHint;
        private ModelBind bind;


        /**
         * Removing the value from modelStatic means each instance value is consumed by at most one
         * control.
         */
        Checkbox buildCheckBox() {
            final String name = bind.getField();
            return (Checkbox) new Checkbox.Builder()
                    .setName(name)
                    .setValue(XFormsParser.this.modelStatic.remove(name))
                    .setHint(hint)
                    .setLabel(label)
                    .setRequired(bind.isRequired())
                    .build();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // Text is collected only while the flag is true and a label or hint is open; chunks
            // are concatenated.
            if(isFlagTrue()) {
                if(inLabel) {
                    if(label == null) {
                        label = new String(ch, start, length);
                    }
                    else {
                        label = label + new String(ch, start, length);
                    }
                }
                else if(inHint) {
                    if(hint == null) {
                        hint = new String(ch, start, length);
                    }
                    else {
                        hint = hint + new String(ch, start, length);
                    }
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qualifiedName) {
            if(isFlagTrue()) {
                // The end of xf:input marks the checkbox as finished, which the outer parser reads
                // through isFlagFalse.
                if(inLabel && "xf:label".equals(qualifiedName)) {
                    inLabel = false;
                }
                else if(inHint && "xf:hint".equals(qualifiedName)) {
                    inHint = false;
                }
                else if("xf:input".equals(qualifiedName)) {
                    flag = false;
                }
            }
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
            if(isFlagTrue()) {
                // A later label or hint is ignored only if an earlier one produced text; an empty
                // earlier one leaves the field null, so the next one is accepted.
                if("xf:label".equals(qualifiedName) && label == null) {
                    inLabel = true;
                }
                else if("xf:hint".equals(qualifiedName) && hint == null) {
                    inHint = true;
                }
            }
            else if(!isFlagFalse()) {
                // The opening xf:input is seen while the flag is neither true nor false. A missing
                // bind throws, and so does any type other than checkbox.
                if("xf:input".equals(qualifiedName)) {
                    String type = atts.getValue("type");
                    if("checkbox".equals(type)) {
                        String bindId = atts.getValue("bind");
                        if(bindId == null || bindId.isEmpty()) {
                            throw new SAXException("Attribute 'bind' is missing");
                        }
                        bind = modelBinds.get(bindId);
                        if(bind == null) {
                            // An unknown bind id becomes the field name, with required false and
                            // no type.
                            bind = new ModelBind(bindId, false, null);
                        }
                        flag = true;
                    }
                    else {
                        throw  new SAXException("CheckBox detected input type: " + atts.getValue("type"));
                    }
                }
            }
        }
    }

    /**
     * Same scheme as the checkbox parser, plus an alert text and a maxlength attribute for one
     * xf:textarea.
     */
    private final class TextAreaParser  extends FlagXmlHandler {
        private String label;
        private String hint;
        private String alert;
        private boolean inLabel;
        private boolean inHint;
        private boolean inAlert;
        /**
         * Set to 0 when the maxlength attribute is absent.
         */
        private int maxLength;
        private ModelBind bind;

        TextArea buildTextArea() {
            final String name = bind.getField();
            return (TextArea) new TextArea.Builder()
                    .setMaxLength(maxLength)
                    .setName(name)
                    .setValue(XFormsParser.this.modelStatic.remove(name))
                    .setAlert(alert)
                    .setHint(hint)
                    .setLabel(label)
                    .setRequired(bind.isRequired())
                    .build();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            if(isFlagTrue()) {
                if(inLabel) {
                    if(label == null) {
                        label = new String(ch, start, length);
                    }
                    else {
                        label = label + new String(ch, start, length);
                    }
                }
                else if(inHint) {
                    if(hint == null) {
                        hint = new String(ch, start, length);
                    }
                    else {
                        hint = hint + new String(ch, start, length);
                    }
                }
                else if(inAlert) {
                    if(alert == null) {
                        alert = new String(ch, start, length);
                    }
                    else {
                        alert = alert + new String(ch, start, length);
                    }
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qualifiedName) {
            if(isFlagTrue()) {
                if(inLabel && "xf:label".equals(qualifiedName)) {
                    inLabel = false;
                }
                else if(inHint && "xf:hint".equals(qualifiedName)) {
                    inHint = false;
                }
                else if(inAlert && "xf:alert".equals(qualifiedName)) {
                    inAlert = false;
                }
                else if("xf:textarea".equals(qualifiedName)) {
                    flag = false;
                }
            }
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
            if(isFlagTrue()) {
                if("xf:label".equals(qualifiedName) && label == null) {
                    inLabel = true;
                }
                else if("xf:hint".equals(qualifiedName) && hint == null) {
                    inHint = true;
                }
                else if("xf:alert".equals(qualifiedName) && alert == null) {
                    inAlert = true;
                }
            }
            else if(!isFlagFalse()) {
                if("xf:textarea".equals(qualifiedName)) {
                    String bindId = atts.getValue("bind");
                    if(bindId == null || bindId.isEmpty()) {
                        throw new SAXException("Attribute 'bind' is missing");
                    }
                    bind = modelBinds.get(bindId);
                    if(bind == null) {
                        bind = new ModelBind(bindId, false, null);
                    }
                    String maxLengthAttr = atts.getValue("maxlength");
                    // Integer.parseInt throws NumberFormatException on a non-numeric maxlength,
                    // which is not wrapped in a SAXException.
                    maxLength = maxLengthAttr != null ? Integer.parseInt(maxLengthAttr) : 0;
                    flag = true;
                }
            }
        }
    }

    /**
     * Collects an xf:select1's label and its options; each completed xf:item is added to
     * selectBuilder at once.
     */
    private final class SelectParser extends FlagXmlHandler {

        private String label;
        private boolean inLabel;
        private ModelBind bind;
        /**
         * Options accumulate here across items, and buildSelect builds from this same builder.
         */
        private final Select.Builder selectBuilder = new Select.Builder();
        private boolean inItem;
        private boolean inItemLabel;

        private boolean inItemValue;
        private String itemLabel;
        private String itemValue;

        /**
         * Name, value, label and required are applied to the builder that already holds the
         * options.
         */
        Select buildSelect() {
            final String name = bind.getField();
            return (Select) selectBuilder
                    .setName(name)
                    .setValue(XFormsParser.this.modelStatic.remove(name))
                    .setLabel(label)
                    .setRequired(bind.isRequired())
                    .build();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            if(isFlagTrue()) {
                // Item text takes priority over the select's own label. There is no first-one-wins
                // check here, so repeated labels or values are concatenated.
                if(inItem) {
                    if(inItemLabel) {
                        if(itemLabel == null) {
                            itemLabel = new String(ch, start, length);
                        }
                        else {
                            itemLabel = itemLabel + new String(ch, start, length);
                        }
                    }
                    else if(inItemValue) {
                        if(itemValue == null) {
                            itemValue = new String(ch, start, length);
                        }
                        else {
                            itemValue = itemValue + new String(ch, start, length);
                        }
                    }
                }
                else if(inLabel) {
                    if(label == null) {
                        label = new String(ch, start, length);
                    }
                    else {
                        label = label + new String(ch, start, length);
                    }
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
            if(isFlagTrue()) {
                if(inItem) {
                    if(inItemLabel && "xf:label".equals(qualifiedName)) {
                        inItemLabel = false;
                    }
                    else if(inItemValue &&  "xf:value".equals(qualifiedName)) {
                        inItemValue = false;
                    }
                    else if("xf:item".equals(qualifiedName)) {
                        // An item missing either its label or its value aborts the parse. The item
                        // buffers are reset so the next item starts empty.
                        if(itemLabel == null) {
                            throw new SAXException("label is null");
                        }
                        if(itemValue == null) {
                            throw new SAXException("value is null");
                        }
                        // The third option argument is always passed as null here.
                        selectBuilder.addOption(new Select.SelectOption(itemLabel, itemValue, null));
                        itemLabel = null;
                        itemValue = null;
                        inItem = false;
                    }
                }
                else if(inLabel && "xf:label".equals(qualifiedName)) {
                    inLabel = false;
                }
                else if("xf:select1".equals(qualifiedName)) {
                    flag = false;
                }
            }
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
            if(isFlagTrue()) {
                if(inItem) {
                    if("xf:label".equals(qualifiedName)) {
                        inItemLabel = true;
                    }
                    else if("xf:value".equals(qualifiedName)) {
                        inItemValue = true;
                    }
                }
                else if("xf:item".equals(qualifiedName)) {
                    // The value attribute seeds itemValue. Text from an xf:value child is appended
                    // to it, so value="a" together with <xf:value>b</xf:value> gives "ab".
                    itemValue = atts.getValue("value");
                    inItem = true;
                }
                else if("xf:label".equals(qualifiedName)) {
                    // Unlike the other parsers, this one does not guard the select's own label, so
                    // a second direct xf:label appends to the same text.
                    inLabel = true;
                }
            }
            else if(!isFlagFalse()) {
                if("xf:select1".equals(qualifiedName)) {
                    String bindId = atts.getValue("bind");
                    if(bindId == null || bindId.isEmpty()) {
                        throw new SAXException("Attribute 'bind' is missing");
                    }
                    bind = modelBinds.get(bindId);
                    if(bind == null) {
                        bind = new ModelBind(bindId, false, null);
                    }
                    flag = true;
                }
            }
        }
    }

    /**
     * Static, because it uses neither the bind nor the model maps; a submit only carries a label.
     */
    private static final class SubmitParser extends FlagXmlHandler {

        private String label;
        private boolean inLabel;

        Submit buildSubmit() {
            return (Submit) new Submit.Builder()
                    .setLabel(label)
                    .build();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            if(isFlagTrue() && inLabel) {
                if(label == null) {
                    label = new String(ch, start, length);
                }
                else {
                    label = label + new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
            if(isFlagTrue()) {
                if(inLabel && "xf:label".equals(qualifiedName)) {
                    inLabel = false;
                }
                else if("xf:submit".equals(qualifiedName)) {
                    // A submit whose label produced no text makes the parse fail when the submit
                    // closes.
                    if(label == null) {
                        throw new SAXException("No label has defined for submit");
                    }
                    flag = false;
                }
            }
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) {
            if(isFlagTrue()) {
                // Every xf:label start reopens label collection, so text from several labels is
                // joined.
                if("xf:label".equals(qualifiedName)) {
                    inLabel = true;
                }
            }
            else if(!isFlagFalse()) {
                if("xf:submit".equals(qualifiedName)) {
                    // The flag is set on the opening element; the outer parser forwards it right
                    // after creating this parser.
                    flag = true;
                }
            }
        }
    }

    /**
     * Reads one xf:input's attributes and its label, hint and alert texts, then picks a concrete
     * control type when it is built.
     */
    private final class InputParser extends FlagXmlHandler {

        private String label;
        private String hint;
        private String alert;

        private boolean inLabel;
        private boolean inHint;
        private boolean inAlert;
        private ModelBind bind;
        /**
         * Kept as Integer so that an absent maxlength reaches the Text builder as null instead of
         * 0.
         */
        private Integer maxLength;
        private String role;
        private String currencyId;
        private String fieldId;
        private boolean enabled;

        /**
         * Control choice order: role "sum" first, then the id codephone or numphone, then the
         * bind's type, and plain text otherwise. For example, an input with role="sum" becomes an
         * Amount even if its bind names another type.
         */
        ParameterControl buildInput() {
            final ParameterControl.Builder builder;
            final String type = bind.getType();
            if("sum".equals(role)) {
                builder = new Amount.Builder()
                        .setCurrency(Currency.parseAlphaCode(currencyId))
                        .setFee(fee);
            }
            else if("codephone".equals(fieldId) || "numphone".equals(fieldId)) {
                builder = new Tel.Builder();
            }
            else if(type != null) {
                // The validator is parsed from the bind's type string, and the switch picks the
                // control from its kind.
                Validator validator = ValidatorType.parse(type);
                switch (validator.getType()) {
                    // Amount inputs from a typed bind also take min, max and step from the
                    // validator, which this branch casts to SumValidator.
                    case AMOUNT:
                        ValidatorType.SumValidator sumValidator = (ValidatorType.SumValidator) validator;
                        builder = new Amount.Builder()
                                .setCurrency(Currency.parseAlphaCode(currencyId))
                                .setFee(fee)
                                .setMin(sumValidator.getMin())
                                .setMax(sumValidator.getMax())
                                .setStep(sumValidator.getStep());
                        break;
                    case UNSIGNED_NUMBER:
                        // Unsigned numbers get min 0 and step 1.
                        builder = new Number.Builder()
                                .setMin(BigDecimal.ZERO)
                                .setStep(BigDecimal.ONE);
                        break;
                    // Signed numbers get step 1 and no minimum; decimals get neither setting.
                    case SIGNED_NUMBER:
                        builder = new Number.Builder()
                                .setStep(BigDecimal.ONE);
                        break;
                    case SIGNED_DECIMAL:
                        builder = new Number.Builder();
                        break;
                    case EMAIL:
                        builder = new Email.Builder();
                        break;
                    case PHONE:
                        builder = new Tel.Builder();
                        break;
                    // Any other validator kind falls back to free text limited by maxLength.
                    default:
                        builder = new Text.Builder()
                                .setMaxLength(maxLength);
                        break;
                }
            }
            else {
                builder = new Text.Builder()
                        .setMaxLength(maxLength);
            }
            // Shared settings apply to whichever builder was chosen. The value is removed from the
            // model, just as for the other controls.
            String name = bind.getField();
            return (ParameterControl) builder
                    .setName(name)
                    .setValue(XFormsParser.this.modelStatic.remove(name))
                    .setAlert(alert)
                    .setHint(hint)
                    .setLabel(label)
                    .setReadonly(!enabled)
                    .setRequired(bind.isRequired())
                    .build();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            if(isFlagTrue()) {
                if(inLabel) {
                    if(label == null) {
                        label = new String(ch, start, length);
                    }
                    else {
                        label = label + new String(ch, start, length);
                    }
                }
                else if(inHint) {
                    if(hint == null) {
                        hint = new String(ch, start, length);
                    }
                    else {
                        hint = hint + new String(ch, start, length);
                    }
                }
                else if(inAlert) {
                    if(alert == null) {
                        alert = new String(ch, start, length);
                    }
                    else {
                        alert = alert + new String(ch, start, length);
                    }
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qualifiedName) {
            if(isFlagTrue()) {
                if(inLabel && "xf:label".equals(qualifiedName)) {
                    inLabel = false;
                }
                else if(inHint && "xf:hint".equals(qualifiedName)) {
                    inHint = false;
                }
                else if(inAlert && "xf:alert".equals(qualifiedName)) {
                    inAlert = false;
                }
                else if("xf:input".equals(qualifiedName)) {
                    flag = false;
                }
            }
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
            if(isFlagTrue()) {
                if("xf:label".equals(qualifiedName) && label == null) {
                    inLabel = true;
                }
                else if("xf:hint".equals(qualifiedName) && hint == null) {
                    inHint = true;
                }
                else if("xf:alert".equals(qualifiedName) && alert == null) {
                    inAlert = true;
                }
            }
            else if(!isFlagFalse()) {
                if("xf:input".equals(qualifiedName)) {
                    String bindId = atts.getValue("bind");
                    if(bindId == null || bindId.isEmpty()) {
                        throw new SAXException("Attribute 'bind' is missing");
                    }
                    bind = modelBinds.get(bindId);
                    if(bind == null) {
                        bind = new ModelBind(bindId, false, null);
                    }
                    String maxLengthAttr = atts.getValue("maxlength");
                    // Non-numeric maxlength throws NumberFormatException here as well.
                    maxLength = maxLengthAttr != null ? Integer.valueOf(Integer.parseInt(maxLengthAttr)) : null;
                    role = atts.getValue("role");
                    currencyId = atts.getValue("currencyID");
                    fieldId = atts.getValue("id");
                    // Only the exact strings count: readonly="true()" or disabled="true" make the
                    // control read-only, while readonly="true" or disabled="true()" leave it
                    // enabled.
                    enabled = !("true()".equals(atts.getValue("readonly")) || "true".equals(atts.getValue("disabled")));
                    flag = true;
                }
            }
        }
    }
}
