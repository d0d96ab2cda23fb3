package showcase.legacy.xml;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Обработчик с флагом: null — флаг не установлен, иначе {@link Boolean#TRUE} или {@link Boolean#FALSE}
 */
abstract class FlagXmlHandler extends DefaultHandler {

    /**
     * Three states: null means the root element has not been seen yet, TRUE means parsing is
     * inside the root, and FALSE means the root has closed and everything after it is ignored.
     */
    Boolean flag = null;

    /**
     * @return true, если флаг установлен и равен {@link Boolean#FALSE}
     */
    boolean isFlagFalse() {
        return flag != null && !flag;
    }

    /**
     * @return true, если флаг установлен и равен {@link Boolean#TRUE}
     */
    boolean isFlagTrue() {
        return flag != null && flag;
    }
}
