/*
 * Carries one lookup row unchanged from the JSON parser to the debt screen. All three values are
 * the server's strings as received, none of them parsed or checked.
 */
package melnevex.scutsremember.items;

/**
 * One row of the toll-debt lookup: the plate, the payment deadline as yyyy-MM-dd and the amount
 * due as text.
 */
public class BeanItem {
	private String matricula;
	private String validade;
	private String divida;

	public BeanItem(String matricula, String validade, String divida) {
		this.matricula = matricula;
		this.validade = validade;
		this.divida = divida;
	}

	public String getMatricula() {
		return matricula;
	}

	public String getValidade() {
		return validade;
	}

	public String getDivida() {
		return divida;
	}
}
