/*
 * Keeps a JSON number as its text and parses it only when a value is requested, so bad text fails
 * at conversion, not at construction. Integer conversions read a "0x" prefix as hex and a leading
 * zero followed by a digit as octal. Double, float and BigDecimal parse the text as it stands.
 */
package flexjson;

import java.math.BigDecimal;
import java.math.BigInteger;

public class JsonNumber extends Number
{
    private String value;

    public JsonNumber(String value)
    {
        this.value = value;
    }

    private boolean isHex()
    {
        return value.startsWith("0x");
    }

    private boolean isOctal()
    {
        // "0" alone and "0.5" are not octal, but "012" is and converts to 10; "09" is also taken
        // as octal and so fails to parse.
        return value.length() > 1 && value.charAt(0) == '0' && Character.isDigit(value.charAt(1));
    }

    /**
     * The hex check keeps "0x1E" from counting as an exponent, since E is a hex digit there.
     */
    public boolean isFloatingPoint()
    {
        // Exponent forms without a dot, such as "1e5", are also reported as floating point.
        return value.contains(".") || (!isHex() && (value.contains("e") || value.contains("E")));
    }

    public BigDecimal toBigDecimal()
    {
        return new BigDecimal(value);
    }

    @Override
    public double doubleValue()
    {
        return toDouble();
    }

    public BigInteger toBigInteger()
    {
        if (isHex())
            return new BigInteger(value.substring(2), 16);
        if (isOctal())
            return new BigInteger(value.substring(1), 8);
        return new BigInteger(value);
    }

    @Override
    public float floatValue()
    {
        return toFloat();
    }

    public Double toDouble()
    {
        return Double.parseDouble(value);
    }

    public Float toFloat()
    {
        return Float.parseFloat(value);
    }

    /**
     * No wrapping on overflow: text such as "3000000000" or "1.5" throws NumberFormatException,
     * and intValue passes that on.
     */
    public Integer toInteger()
    {
        if (isHex())
            return Integer.parseInt(value.substring(2), 16);
        if (isOctal())
            return Integer.parseInt(value.substring(1), 8);
        return Integer.parseInt(value);
    }

    @Override
    public int intValue()
    {
        return toInteger();
    }

    public Long toLong()
    {
        if (isHex())
            return Long.parseLong(value.substring(2), 16);
        if (isOctal())
            return Long.parseLong(value.substring(1), 8);
        return Long.parseLong(value);
    }

    @Override
    public long longValue()
    {
        return toLong();
    }
}
