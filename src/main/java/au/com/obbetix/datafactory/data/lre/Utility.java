/*
 * Returns a new list of ten languages in a fixed order, with German first and Japanese last.
 */
package au.com.obbetix.datafactory.data.lre;

import au.com.obbetix.datafactory.common.Language;

import java.util.ArrayList;
import java.util.List;

public class Utility {
	
	public static List<Language> getDataLanguages()
	{
		// A fresh list is built on each call, so a caller that changes the list does not affect
		// the result of later calls.
		List<Language> langList = new ArrayList<Language>();
		langList.add(Language.German);
		langList.add(Language.English);
		langList.add(Language.Spanish);
		langList.add(Language.French);
		langList.add(Language.Italian);
		langList.add(Language.Dutch);
		langList.add(Language.Portuguese);
		langList.add(Language.Russian);
		langList.add(Language.ChineseSimplified);
		langList.add(Language.Japanese);
		
		
		return langList;
	}
}
