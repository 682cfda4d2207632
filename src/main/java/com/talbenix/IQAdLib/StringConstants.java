package com.talbenix.IQAdLib;

/**
 * Text of the ad library. Every table is indexed by IQAdLib.language: 0 English, 1 French,
 * 2 German, 3 Spanish, 4 Italian.
 */
public interface StringConstants
{
	/**
	 * Every table needs five entries in the language order above, or that language throws
	 * ArrayIndexOutOfBoundsException. STR_LANG is also sent to get.php as lang.
	 */
	public static final String[] STR_SPONSOR = {"Sponsor", "Sponsor", "Sponsor", "Patrocinador", "Sponsor"};
	public static final String[] STR_OK = {"OK", "OK", "OK", "OK", "OK"};
	public static final String[] STR_EXIT = {"Exit", "Sortie", "Beenden", "Salir", "Esci"};
	public static final String[] STR_PLEASE_WAIT = {"Please wait", "Veuillez patienter", "Bitte warten", "Espere, por favor", "Attendere prego"};
	public static final String[] STR_LOADING = {"Loading...", "Chargement...", "Wird geladen...", "Cargando...", "Caricamento..."};
	public static final String[] STR_INFO = {"Info", "Info", "Info", "Info", "Info"};
	public static final String[] STR_SUGGEST = {"Our sponsor suggests", "Notre sponsor vous propose", "Unser Sponsor empfiehlt", "Nuestro patrocinador sugiere", "Il nostro sponsor suggerisce"};
	public static final String[] STR_FREE_SOFTWARE = {"Free software", "Logiciels gratuits", "Kostenlose Software", "Software gratis", "Software gratuito"};
	// A path segment of the own network's link.
	public static final String[] STR_LANG = {"en", "fr", "de", "es", "it"};
}
