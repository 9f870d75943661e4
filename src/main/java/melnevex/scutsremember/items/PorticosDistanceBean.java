/*
 * Pairs a gantry with its distance from one fix, so that gantries can be compared by distance. The
 * database helper reads only the gantry when it stores a pass.
 */
package melnevex.scutsremember.items;

/**
 * A gantry with its distance in metres from a location fix, as Location.distanceBetween gives it.
 */
public class PorticosDistanceBean {
	private float distance;
	private PorticosBean porticosBean;

	public PorticosDistanceBean(float distance, PorticosBean porticosBean) {
		this.distance = distance;
		this.porticosBean = porticosBean;
	}

	public float getDistance() {
		return distance;
	}

	public PorticosBean getPorticosBean() {
		return porticosBean;
	}
}
