/*
 * Maps a franchise code to the languages its data is held in, matching the code case-insensitively
 * against four fixed values.
 */
package au.com.obbetix.datafactory.data.ford;

import au.com.obbetix.datafactory.common.Language;

import java.util.ArrayList;
import java.util.List;

public class Utility {

	/**
	 * Returns a new list on each call, in the order the languages are added, so English is first
	 * for FOJ and FOA, last for FAP and fifth of eighteen for FEU. An unknown code yields an empty
	 * list, and a null code throws NullPointerException.
	 */
	public static List<Language> getDataLanguages(String franchise) {
		List<Language> langList = new ArrayList<Language>();
		if(franchise.equalsIgnoreCase("FOJ")) {
			langList.add(Language.English);
			langList.add(Language.Japanese);
		}else if(franchise.equalsIgnoreCase("FOA")) {
			langList.add(Language.English);
			langList.add(Language.EnglishAustralia);
		}else if(franchise.equalsIgnoreCase("FAP")) {
			langList.add(Language.ChineseSimplified);
			langList.add(Language.ChineseTraditional);
			langList.add(Language.Thai);
			langList.add(Language.Vietnamese);
			langList.add(Language.English);
		}else if(franchise.equalsIgnoreCase("FEU")) {
			langList.add(Language.Czech);
			langList.add(Language.Danish);
			langList.add(Language.German);
			langList.add(Language.Greek);
			langList.add(Language.English);
			langList.add(Language.Spanish);
			langList.add(Language.Finnish);
			langList.add(Language.French);
			langList.add(Language.Hungarian);
			langList.add(Language.Italian);
			langList.add(Language.Dutch);
			langList.add(Language.Norwegian);
			langList.add(Language.Polish);
			langList.add(Language.Portuguese);
			langList.add(Language.Swedish);
			langList.add(Language.Turkish);
			langList.add(Language.Russian);
			langList.add(Language.Romanian);
		}
		
		// Callers may add to or remove from the returned list without affecting later calls.
		return langList;
	}
}
