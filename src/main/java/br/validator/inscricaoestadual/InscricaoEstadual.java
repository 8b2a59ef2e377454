package br.validator.inscricaoestadual;

/** Base class for a Inscrição Estadual validator/generator/formatter. */
public abstract class InscricaoEstadual
{
	/** Format an Inscrição Estadual value for a given UF.
	 *
	 * @param data the Inscrição Estadual value to be formated
	 * @return the Inscrição Estadual value formated for displaying purpose
	 * @throws IllegalArgumentException if IE is not valid */
	public String format(final String data)
	{
		// Checking first is what lets every formatData assume a string whose digits already have
		// the exact length its insert offsets expect.
		if (!validate(data))
		{
			throw new IllegalArgumentException("IE is not valid: " + data);
		}
		return formatData(data);
	}

	/** Format the given IE according to the pattern of its UF */
	protected abstract String formatData(final String data);

	/** Generate an Inscrição Estadual for a given UF.
	 *
	 * @return An Inscrição Estadual for a given UF formated to data purpose */
	public abstract String generate();

	/** Validate an Inscrição Estadual value for a given UF.
	 *
	 * @param data the Inscrição Estadual value to be validated for a given UF
	 * @return true if IE is valid */
	public boolean validate(final String data)
	{
		// Null never reaches validateData, so subclasses can call data.replaceAll without a null
		// check.
		if (data == null)
		{
			return false;
		}
		return validateData(data);
	}

	 /**
	  * Receives a non-null string that may still hold punctuation; each rule strips non-digits
	  * itself.
	  */
	 protected abstract boolean validateData(final String data);
}
