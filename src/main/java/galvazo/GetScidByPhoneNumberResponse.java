/*
 * Looks up a recommended shop id and phone-to-shop mapping rules for a phone number over an XML
 * endpoint. GetScidByPhoneNumberRequest checks the prefix and number, sends them as phone-prefix
 * and phone-number to a path under api.getMoney(), and creates a ScidResponseBuilder. The builder
 * receives SAX events, tracks with three flags which element it is inside, and fills a scid, a
 * rule map and an option list that build() passes into the response.
 */
package galvazo;

import static app.datetime.format.Preconditions.requireNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.converter.ApiEnvironment;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import ru.quasano.money.showcase.legacy.XmlRequest;

@SuppressWarnings("UnusedDeclaration")
public final class GetScidByPhoneNumberResponse {

	/**
	 * id рекомендуемого торгово-сервисного предприятия (магазина)
	 */
	public final long scid;
	/**
	 * правила сопоставления номеров телефона и идентификаторов торгово-сервисных предприятий (магазинов)
	 */
	public final Map<String, String> mappingRules;
	/**
	 * список идентификаторов торгово-сервисных предприятий (магазинов)
	 */
	public final List<Long> scidOptions;

	public GetScidByPhoneNumberResponse(
			long scid,
			@Nullable Map<String, String> mappingRules,
			@Nullable List<Long> scidOptions) {

		requireNonNull(mappingRules, "mappingRules");

		this.scid = scid;
		// The map is exposed through an unmodifiable view, so holders of the response cannot
		// change it, though the map passed in still backs that view.
		this.mappingRules = Collections.unmodifiableMap(mappingRules);
		this.scidOptions = scidOptions;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("GetScidByPhoneNumber.Response{");
		sb.append("scid=").append(scid);
		sb.append("mappingRules=").append(mappingRules);
		sb.append("scidOptions=").append(scidOptions);
		sb.append('}');
		return sb.toString();
	}

	public static final class GetScidByPhoneNumberRequest extends XmlRequest<GetScidByPhoneNumberResponse> {

		private final String prefix;
		private final String number;

		public GetScidByPhoneNumberRequest(@NonNull String phonePrefix, @NonNull String phoneNumber) {
			// A 3-digit prefix and a 7-digit number are required; for example "912" and "1234567"
			// pass, while "91" fails the length check and "12a" fails the digit check.
			validatePhoneNumberPart(phonePrefix, 3, "prefix");
			validatePhoneNumberPart(phoneNumber, 7, "number");

			prefix = phonePrefix;
			number = phoneNumber;
		}

		@NonNull
		@Override
		protected String function(@NonNull ApiEnvironment api) {
			return api.getMoney() + "/internal/mobile-api/get-scid-by-phone-number.xml";
		}

		@NonNull
		@Override
		public Map<String, String> getParameters() {
			final Map<String, String> parameters = new HashMap<>();
			parameters.put("phone-prefix", prefix);
			parameters.put("phone-number", number);
			return parameters;
		}

		@NonNull
		@Override
		public XmlRequest.ResponseBuilder<GetScidByPhoneNumberResponse> createResponseBuilder() {
			return new ScidResponseBuilder();
		}

		private void validatePhoneNumberPart(String value, int length, String name) {
			if (value == null) {
				throw new NullPointerException("phone " + name + " should not be null");
			}
			if (value.length() != length) {
				throw new IllegalArgumentException("phone " + name + " should be " + length + " digits long");
			}
			// Length is checked first, so a wrong-length value reports length even if it also
			// holds non-digits; String.matches needs the whole value to match, so any non-digit
			// fails, and the empty match of \d* is already ruled out by the length test.
			if (!requireNonNull(value, "value").matches("\\d*")) {
				throw new IllegalArgumentException("phone " + name + " should contain digits only: " + value);
			}
		}
	}

	private static class ScidResponseBuilder extends XmlRequest.ResponseBuilder<GetScidByPhoneNumberResponse> {

		/**
		 * inMart is set between the top-level mart tags, inMappingRules inside its mapping-rules,
		 * and inMartOptions inside mart-options.
		 */
		private boolean inMart;
		private boolean inMappingRules;
		private boolean inMartOptions;

		private final Map<String, String> mappingRules = new HashMap<>();
		private final List<Long> scidOptions = new ArrayList<>();

		private long scid;

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			// inMart is tested before inMartOptions, and inMartOptions before the top-level mart
			// check, so a mart inside mart-options adds an option rather than replacing scid. For
			// a mart with scid 10 holding a rule from "7" to "8", followed by mart-options with
			// marts 11 and 12, the result is scid 10, rules {7=8} and options [11, 12].
			if (inMart) {
				// Looking for mapping rules here.
				if (inMappingRules) {
					if ("mapping-rule".equals(qName)) {
						final String from = attributes.getValue("from");
						final String to = attributes.getValue("to");
						if (from == null || from.isEmpty()) {
							throw new SAXException("mapping-rule from has invalid value: " + from);
						}
						if (to == null || to.isEmpty()) {
							throw new SAXException("mapping-rule to has invalid value: " + to);
						}
						// A repeated from value overwrites the earlier target.
						mappingRules.put(from, to);
					}
				} else if ("mapping-rules".equals(qName)) {
					inMappingRules = true;
				}
			} else if (inMartOptions) {
				// Looking for scid options here.
				if ("mart".equals(qName)) {
					scidOptions.add(parseLong(attributes.getValue("scid")));
				}
			} else if ("mart".equals(qName)) {
				inMart = true;
				scid = parseLong(attributes.getValue("scid"));
			} else if ("mart-options".equals(qName)) {
				inMartOptions = true;
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// Only the closing tag of the region currently open clears its flag; closing mart tags
			// inside mart-options change nothing because inMart is false there.
			if (inMart) {
				if (inMappingRules && "mapping-rules".equals(qName)) {
					inMappingRules = false;
				} else if ("mart".equals(qName)) {
					inMart = false;
				}
			} else if (inMartOptions && "mart-options".equals(qName)) {
				inMartOptions = false;
			}
		}

		@Override
		public GetScidByPhoneNumberResponse build() {
			// Passes the builder's own map and list, so the response sees exactly the data this
			// builder collected; scid stays 0 if no top-level mart arrived.
			return new GetScidByPhoneNumberResponse(scid, mappingRules, scidOptions);
		}

		private long parseLong(String string) throws SAXException {
			try {
				// Long.parseLong rejects a missing attribute (null) as well as text such as "abc",
				// and both become a SAXException carrying the bad value.
				return Long.parseLong(string);
			} catch (NumberFormatException ex) {
				throw new SAXException("unable to parse long: " + string, ex);
			}
		}
	}
}
