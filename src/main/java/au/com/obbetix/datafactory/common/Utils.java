package au.com.obbetix.datafactory.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * String, list and date helpers shared by the data factory.
 */
public class Utils {

	public static String notNull(String s) {
		return s == null ? "" : s;
	}

	public static String ifBlankNull(String s) {
		return StringUtils.isBlank(s) ? null : s;
	}

	public static boolean isNullAndEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * A fixed-width field: length bytes from start, trimmed.
	 */
	public static String parseString(byte[] array, int start, int length) {
		return new String(array, start, length).trim();
	}

	/**
	 * The distinct values from fromIndex on, in the order first seen.
	 */
	public static ArrayList<String> addUniqueValuesToArray(String[] values, int fromIndex) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = fromIndex; i < values.length; i++) {
			if (!list.contains(values[i])) {
				list.add(values[i]);
			}
		}
		return list;
	}

	public static ArrayList<String> addUniqueStringToArray(ArrayList<String> list, String value) {
		if (!list.contains(value)) {
			list.add(value);
		}
		return list;
	}

	public static String concatArrayValuesToString(List<String> values, String separator) {
		return StringUtils.join(values, separator);
	}

	public static void removeElementsFromList(Collection<String> toRemove, Collection<String> list) {
		list.removeAll(toRemove);
	}

	/**
	 * Replaces every occurrence of search, taken literally.
	 */
	public static String searchAndReplace(String source, String search, String replacement) {
		return StringUtils.replace(source, search, replacement);
	}

	/**
	 * Compares two ddMMyyyy dates by time: negative, zero or positive.
	 */
	public static int compareStringDatesDDMMYYYY(String date1, String date2) {
		SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
		format.setLenient(false);
		try {
			return format.parse(date1).compareTo(format.parse(date2));
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a ddMMyyyy date: " + date1 + " / " + date2, e);
		}
	}

	/**
	 * Splits a list delimited by commas, spaces or '|' into its non-empty values.
	 */
	public static String[] convertDelimitedStringToStringArray(String s) throws Exception {
		return StringUtils.split(s, ", |");
	}
}
