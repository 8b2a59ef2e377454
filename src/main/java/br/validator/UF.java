/*
 * Enumerates 27 Brazilian codes, each holding its name in three forms: plain ASCII, accented
 * Unicode and HTML-entity text. Constants built with one name reuse it for all three forms; those
 * with accented names pass all three explicitly.
 */
package br.validator;

/**
 * The inner code for each UF inside Brazilian territory.
 */
public enum UF {
	AC("Acre"), 
	AL("Alagoas"), 
	AM("Amazonas"), 
	AP("Amapa", "Amap\u00E1", "Amap&aacute;"), 
	BA("Bahia"), 
	CE("Ceara", "Cear\u00E1", "Cear&aacute;"), 
	DF("Distrito Federal"), 
	ES("Espirito Santo", "Esp\u00edrito Santo", "Esp&iacute;rito Santo"), 
	GO("Goias", "Goi\u00E1s", "Goi&aacute;s"), 
	MA("Maranhao", "Maranh\u00E3o", "Maranh&atilde;o"), 
	MG("Minas Gerais"), 
	MS ("Mato Grosso do Sul"), 
	MT ("Mato Grosso"), 
	PA("Para", "Par\u00E1", "Par&aacute;"), 
	PB("Paraiba", "Para\u00edba", "Para&iacute;ba"), 
	PE("Pernambuco"), 
	PI("Piaui", "Piau\u00ed", "Piau&iacute;"), 
	PR("Parana", "Paran\u00E1", "Paran&aacute;"), 
	RJ("Rio de Janeiro"), 
	RN("Rio Grande do Norte"), 
	RS("Rio Grande do Sul"), 
	RO("Rondonia", "Rond\u00f4nia", "Rond&ocirc;nia"), 
	RR("Roraima"), 
	SC("Santa Catarina"), 
	SE("Sergipe"), 
	SP("Sao Paulo", "S\u00E3o Paulo", "S&atilde;o Paulo"), 
	TO("Tocantins");

	private String asciiName;
	private String unicodeName;
	private String htmlName;


	/**
	 * Used when the name has no accents, so all three fields hold the same string and every getter
	 * returns it.
	 */
	private UF(String asciiName) {
		this.asciiName = asciiName;
		this.unicodeName = asciiName;
		this.htmlName = asciiName;
	}
	
	/**
	 * Used for accented names, e.g. SP gets "Sao Paulo", "São Paulo" and "S&atilde;o Paulo".
	 */
	private UF(String asciiName, String unicodeName, String htmlName) {
		this.asciiName = asciiName;
		this.unicodeName = unicodeName;
		this.htmlName = htmlName;
	}



	public String getAsciiName() {
		return asciiName;
	}

	/**
	 * Returns the entity form such as "Par&aacute;", which differs from the Unicode form only for
	 * accented names.
	 */
	public String getHtmlName() {
		return htmlName;
	}

	public String getUnicodeName() {
		return unicodeName;
	}

}
