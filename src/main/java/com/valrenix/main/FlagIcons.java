/*
 * Holds one array constant of icon resource keys. Interface fields are implicitly public static
 * final, so an implementer such as Midlet reads flagIcons unqualified. The last entry is the key
 * named Default.
 */
package com.valrenix.main;

public interface FlagIcons {

	public static final String[] flagIcons = new String[]{
		"Ico_Flg_Alg",
		"Ico_Flg_Arg",
		"Ico_Flg_Aus",
		"Ico_Flg_Bra",
		"Ico_Flg_Cam",
		"Ico_Flg_Chi",
		"Ico_Flg_Civ",
		"Ico_Flg_Den",
		"Ico_Flg_Eng",
		"Ico_Flg_Fra",
		"Ico_Flg_Ger",
		"Ico_Flg_Gha",
		"Ico_Flg_Gre",
		"Ico_Flg_Hon",
		"Ico_Flg_Ita",
		"Ico_Flg_Jap",
		"Ico_Flg_Kor_Dpr",
		"Ico_Flg_Kor_Rep",
		"Ico_Flg_Mex",
		"Ico_Flg_Net",
		"Ico_Flg_Nez",
		"Ico_Flg_Nig",
		"Ico_Flg_Par",
		"Ico_Flg_Por",
		"Ico_Flg_Ser",
		"Ico_Flg_Sva",
		"Ico_Flg_Sve",
		"Ico_Flg_Soa",
		"Ico_Flg_Spa",
		"Ico_Flg_Swi",
		"Ico_Flg_Uru",
		"Ico_Flg_Usa",
		"Ico_Flg_Default"
	};
}
