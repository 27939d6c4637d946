package dm.utils;

/**
 * Text helpers.
 */
public class StringUtils {

	/**
	 * @return The text lower-cased, with punctuation turned to spaces, trimmed.
	 */
	public static String simpleCleanString(String text) {
		return text.toLowerCase().replaceAll("\\p{Punct}", " ").trim();
	}
}
