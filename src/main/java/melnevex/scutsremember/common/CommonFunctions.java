/*
 * Provides a connectivity check, used by NetworkChangeReceiver, and ten static lists of
 * PorticosBean entries filled with fixed data. The lists stay unpopulated until initializePorticos
 * runs one private initializer per list. Each initializer touches only its own field, so their
 * order does not matter. Every initializer empties an existing list instead of replacing it, so
 * repeated initialization never duplicates entries, and any caller holding a reference to a list
 * sees the refreshed contents.
 */
package melnevex.scutsremember.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import melnevex.scutsremember.items.PorticosBean;

/**
 * All members are static, so the lists are shared across the process and any code can read or
 * reassign them.
 */
public class CommonFunctions {
	/**
	 * Null until initializePorticos runs, because each list is assigned only by its own initializer.
	 */
	public static ArrayList<PorticosBean> alA28 ;
	/**
	 * The other nine lists follow the same rule; each is assigned only by the initializer whose
	 * name carries the same suffix.
	 */
	public static ArrayList<PorticosBean> alA4A41A42;
	public static ArrayList<PorticosBean> alA29;
	public static ArrayList<PorticosBean> alA17;
	public static ArrayList<PorticosBean> alA24;
	public static ArrayList<PorticosBean> alA25;
	public static ArrayList<PorticosBean> alA23;
	public static ArrayList<PorticosBean> alA8A19;
	public static ArrayList<PorticosBean> alA13;
	public static ArrayList<PorticosBean> alA22;
	
	/**
	 * Returns true only when there is an active network that is connected or still connecting;
	 * with no active network, getActiveNetworkInfo returns null and the result is false.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	/**
	 * After this returns, all ten lists are non-null and hold exactly the entries written in their
	 * initializers. Calling it again rebuilds them in place, so alA13, for example, still holds 15
	 * entries rather than 30.
	 */
	public static void initializePorticos(){
		// Each call reads and writes only its own list.
		initializeA28();
		initializeA4A41A42();
		initializeA29();
		initializeA17();
		initializeA24();
		initializeA25();
		initializeA23();
		initializeA8A19();
		initializeA13();
		initializeA22();
		
		
		
	}

	/**
	 * Each entry is built from a segment label, a price kept as display text with a comma decimal
	 * and euro sign such as "0,05€", and two decimal coordinates; no price is parsed in this
	 * class.
	 */
	private static void initializeA13() {
		// Only the first call allocates; later calls keep the same list object, so references
		// taken earlier stay valid.
		if(alA13 == null){
			alA13 = new ArrayList<PorticosBean>();
		}else{
			// Clearing rather than adding on top is what stops a second initializePorticos call
			// from doubling the list.
			alA13.clear();
		}
		// The 15 entries go from latitude 39.49 at the first entry to 40.12 at the last.
		alA13.add(new PorticosBean("A23 – Atalaia (N110)","0,05€",39.492955, -8.445001));
		alA13.add(new PorticosBean("Atalaia (N110) – Asseiceira", "0,35€",39.508370, -8.423608));
		alA13.add(new PorticosBean("Asseiceira – Santa Cita (N110)", "0,40€", 39.539603, -8.396882));
		alA13.add(new PorticosBean("Santa Cita (N110) - Tomar (centro)",  "0,50€",39.568208, -8.373417));
		alA13.add(new PorticosBean("Tomar (centro) - IC9", "0,25€",39.605787, -8.362194));
		alA13.add(new PorticosBean("IC9 - IC3", "0,60€",39.645577, -8.362731));
		alA13.add(new PorticosBean("IC3 - Ferreira do Zêzere (norte)", "0,55€",39.692427, -8.345216));
		alA13.add(new PorticosBean("Ferreira do Zêzere (norte) - Cabaços", "0,80€",39.740896, -8.326757));
		alA13.add(new PorticosBean("Cabaços - Alvaiázere", "0,50€",39.819085, -8.333473));
		alA13.add(new PorticosBean("Alvaiázere - Ansião", "0,90€",39.877613, -8.341885));
		alA13.add(new PorticosBean("Ansião - Penela", "1,00€",39.981066, -8.358536));
		alA13.add(new PorticosBean("Penela - Miranda do Corvo", "0,65€",40.047834, -8.374093));
		alA13.add(new PorticosBean("Miranda do Corvo - Condeixa", "0,40€",40.094423, -8.391538));
		alA13.add(new PorticosBean("Condeixa - Almalaguês", "0,15€",40.121009, -8.397530));
		// This entry's latitude, 40.119565, is slightly below the previous 40.121009, so the
		// northward order is not strict at the very end.
		alA13.add(new PorticosBean("Almalaguês - A1","0,70€", 40.119565, -8.445042));
		
	}

	/**
	 * Fills alA22 with 10 entries whose longitude increases at every step, from -8.66 to -7.68, so
	 * list order runs west to east.
	 */
	private static void initializeA22() {
		if(alA22 == null){
			alA22 = new ArrayList<PorticosBean>();
		}else{
			alA22.clear();
		}
		alA22.add(new PorticosBean("Odiáxere/Mexilhoeira","0,90€",37.169766, -8.659992));
		alA22.add(new PorticosBean("Mexilhoeira/Alvor","0,50€",37.180117, -8.605642));
		alA22.add(new PorticosBean("Portimão/Lagoa-Silves","0,85€",37.156898, -8.478677));
		alA22.add(new PorticosBean("Lagoa-Silves/Alcantarilha", "0,95€",37.151590, -8.440920));
		alA22.add(new PorticosBean("Algoz/Guia","0,85€",37.138147, -8.305900));
		alA22.add(new PorticosBean("A2/Boliqueime","1,30€",37.149371, -8.155659));
		alA22.add(new PorticosBean("Loulé/Faro-Aeroporto","0,40€",37.107119, -8.017176));
		alA22.add(new PorticosBean("Faro/Olhão","1,45€",37.097920, -7.808189));
		alA22.add(new PorticosBean("Olhão/Tavira","0,85€",37.134238, -7.711785));
		// List index follows insertion order, so index 0 is the westernmost entry and index 9 the
		// easternmost.
		alA22.add(new PorticosBean("Tavira/Monte Gordo","2,00€",37.141965, -7.681385));

	}

	/**
	 * Fills alA8A19 with 4 entries, using the same clear-or-create step as the other initializers.
	 */
	private static void initializeA8A19() {
		if(alA8A19 == null){
			alA8A19 = new ArrayList<PorticosBean>();
		}else{
			alA8A19.clear();
		}
		alA8A19.add(new PorticosBean("A8/A19 - Cortes","0,25€",39.724084, -8.816524));
		alA8A19.add(new PorticosBean("Cortes – Pousos","0,25€",39.724084, -8.816524));
		alA8A19.add(new PorticosBean("Batalha - Azóia","0,60€",39.695457, -8.846925));
		alA8A19.add(new PorticosBean("São Jorge - Batalha","0,55 €",39.648766, -8.848266));
		
	}

	/**
	 * Fills alA23 with 16 entries; latitude rises at every step, from 39.47 at index 0 to 40.51 at
	 * index 15.
	 */
	private static void initializeA23() {
		if(alA23 == null){
			alA23 = new ArrayList<PorticosBean>();
		}else{
			alA23.clear();
		}
		alA23.add(new PorticosBean("Zibreira/Torres Novas","1,05€",39.471011, -8.574067));
		alA23.add(new PorticosBean("Entroncamento/Atalaia","0,95€",39.480129, -8.479879));
		alA23.add(new PorticosBean("Constância Centro/Montalvo","0,90€",39.488079, -8.287232));
		alA23.add(new PorticosBean("Abrantes Este/Abrantes Oeste","0,95€",39.488828, -8.213546));
		alA23.add(new PorticosBean("Mouriscas/Mação","1,10€",39.494951, -8.093501));
		alA23.add(new PorticosBean("Gavião/Envendos","1,10€",39.532446, -7.940497));
		alA23.add(new PorticosBean("Fratel/Perdigão","1,15€",39.635361, -7.747765));
		alA23.add(new PorticosBean("Alvaiade/Sarnadas-Retaxo","1,30€",39.703662, -7.695537));
		alA23.add(new PorticosBean("Sarnadas-Retaxo/Castelo Branco Sul","0,80€",39.781411, -7.578185));
		alA23.add(new PorticosBean("Castelo Branco Hospital/Castelo Branco Norte","0,90€",39.833117, -7.527491));
		alA23.add(new PorticosBean("Alcains/Lardosa" ,"1,00€",39.979167, -7.459073));
		alA23.add(new PorticosBean("Soalheira/Castelo Novo","1,05€",40.034811,  -7.468772));
		alA23.add(new PorticosBean("Fundão Norte/Covilhã Sul","1,30€",40.179168, -7.480536));
		alA23.add(new PorticosBean("Belmonte Sul/Belmonte Norte","1,35€",40.322312, -7.368039));
		alA23.add(new PorticosBean("Belmonte Norte/Benespera","0,70€",40.381875, -7.310050));
		alA23.add(new PorticosBean("Benespera/Guarda Sul","1,15€",40.509311, -7.235063));

		
	}

	/**
	 * Fills alA25 with 15 entries; longitude increases at every step, from -8.56 at index 0 to
	 * -6.85 at index 14.
	 */
	private static void initializeA25() {
		if(alA25 == null){
			alA25 = new ArrayList<PorticosBean>();
		}else{
			alA25.clear();
		}
		alA25.add(new PorticosBean("Angeja Poente/Angeja","0,65€",40.684796, -8.564921));
		alA25.add(new PorticosBean("Angeja/A1","0,20€",40.684535, -8.537804));
		alA25.add(new PorticosBean("A1/IC2","0,60€",40.686716, -8.509330));
		alA25.add(new PorticosBean("Carvoeiro/Talhadas","1,40€",40.668506, -8.346359));
		alA25.add(new PorticosBean("Reigoso/Cambarinho","0,85€",40.685064, -8.206894));
		alA25.add(new PorticosBean("Vouzela Nascente/Ventosa","1,00€",40.695184, -8.086238));
		alA25.add(new PorticosBean("Boa Aldeia Nascente/A24,A25","0,85€",40.631835, -8.010471));
		alA25.add(new PorticosBean("EN2/EN231","0,80€",40.647487, -7.869220));
		alA25.add(new PorticosBean("Caçador/Fagilde","0,55€",40.631843, -7.805454));
		alA25.add(new PorticosBean("Mangualde/Chãs de Tavares","1,25€",40.613676, -7.650433));
		alA25.add(new PorticosBean("Forno de Algodres/Celorico","1,60€",40.629409, -7.422257));
		alA25.add(new PorticosBean("Celorico da Beira/Ratoeira Poente","0,50€",40.626591, -7.363039));
		alA25.add(new PorticosBean("IP2/Guarda","1,35€",40.593238, -7.259495));
		alA25.add(new PorticosBean("Pinhel/Pínzio","1,25€",40.605506, -7.075270));
		alA25.add(new PorticosBean("Alto de Leomil/Vilar Formoso","1,55€",40.617894, -6.854793));
		
	}

	/**
	 * Fills alA24 with 13 entries; latitude rises at every step, from 40.75 at index 0 to 41.77 at
	 * index 12.
	 */
	private static void initializeA24() {
		if(alA24 == null){
			alA24 = new ArrayList<PorticosBean>();
		}else{
			alA24.clear();
		}
		alA24.add(new PorticosBean("Viseu norte/Arcas","1,50€",40.754328, -7.922044));
		alA24.add(new PorticosBean("Carvalhal/Castro Daire","0,75€",40.865862, -7.927183));
		alA24.add(new PorticosBean("Castro Daire norte/Bigorne","1,00€",40.979282, -7.883635));
		alA24.add(new PorticosBean("Bigorne/Lamego","1,00€",41.029198, -7.868657));
		alA24.add(new PorticosBean("Armamar/Peso da Régua","0,85€",41.161682, -7.772210));
		alA24.add(new PorticosBean("Peso da Régua/Portela","1,15€",41.230960, -7.733468));
		alA24.add(new PorticosBean("Vila Real sul/IP4","0,55€",41.322121, -7.696491));
		alA24.add(new PorticosBean("Fortunho/Vila Pouco de Aguiar","1,70€",41.432632, -7.639419));
		alA24.add(new PorticosBean("A7/Pedras Salgadas","0,95€",41.568839, -7.637300));
		alA24.add(new PorticosBean("Pedras Salgadas/Vidago","0,75€",41.615057, -7.621508));
		alA24.add(new PorticosBean("Vidago-Boticas","0,65€",41.696180, -7.552757));
		alA24.add(new PorticosBean("Boticas-Chaves","0,60€",41.740898, -7.524862));
		alA24.add(new PorticosBean("Chaves/Chaves Zona Industrial","0,75€",41.774288, -7.479672));
	}

	/**
	 * Fills alA17 with 3 entries, the shortest list here.
	 */
	private static void initializeA17() {
		if(alA17 == null){
			alA17 = new ArrayList<PorticosBean>();
		}else{
			alA17.clear();
		}
		alA17.add(new PorticosBean("Mira/Ponte de Vagos","0,95€",40.618049, -8.590059));
		alA17.add(new PorticosBean("Vagos/Ílhavo","0,50€",40.562216, -8.615127));
		alA17.add(new PorticosBean("Aveiro Sul/São Bernardo","0,55€",40.618049, -8.590059));
		
	}

	/**
	 * Fills alA29 with 4 entries; latitude rises at every step, from 40.75 to 41.08.
	 */
	private static void initializeA29() {
		if(alA29 == null){
			alA29 = new ArrayList<PorticosBean>();
		}else{
			alA29.clear();
		}
		alA29.add(new PorticosBean("Salreu/Estarreja","0,95€",40.753905, -8.542020));
		alA29.add(new PorticosBean("Estarreja/Ovar Sul","0,70€",40.838181, -8.564765));
		alA29.add(new PorticosBean("Arada/Maceda","0,65€",40.908360, -8.606021));
		alA29.add(new PorticosBean("Guilhapares/A44","0,45€",41.079117, -8.635013));
		
	}

	/**
	 * Fills alA4A41A42 with 12 entries. Unlike most lists here, neither their latitudes nor their
	 * longitudes follow a single rising or falling direction.
	 */
	private static void initializeA4A41A42() {
		if(alA4A41A42 == null){
			alA4A41A42 = new ArrayList<PorticosBean>();
		}else{
			alA4A41A42.clear();
		}
		alA4A41A42.add(new PorticosBean("Custóias/Via Norte","0,20€",41.207024, -8.628902));
		alA4A41A42.add(new PorticosBean("Via Norte/Ponte da Pedra","0,25€",41.201826, -8.615406));
		alA4A41A42.add(new PorticosBean("Freixieiro/Aeroporto","0,20€",41.231880, -8.684617));
		alA4A41A42.add(new PorticosBean("Aeroporto/EN 13","0,25€",41.238504, -8.651401));
		alA4A41A42.add(new PorticosBean("EN 13/EN 14","0,20€",41.239468, -8.637555));
		alA4A41A42.add(new PorticosBean("EN 14/Maia este","0,40€",41.239754, -8.610073));
		alA4A41A42.add(new PorticosBean("A3/Alfena","0,15€",41.239246, -8.549091));
		alA4A41A42.add(new PorticosBean("Alfena/Santo Tirso","0,60€",41.235745, -8.513889));
		alA4A41A42.add(new PorticosBean("Ermida-IC 24/IC 25","0,10€",41.232122, -8.464365));
		alA4A41A42.add(new PorticosBean("A41/Serôa","0,55€",41.244256, -8.435622));
		alA4A41A42.add(new PorticosBean("Paços de Ferreira este/Freamunde","0,50€",41.259598, -8.351246));
		alA4A41A42.add(new PorticosBean("Penafiel/Lousada","0,55€",41.288864, -8.313850));
		
	}

	/**
	 * Fills alA28 with 4 entries, latitude rising from 41.27 to 41.65. Like the others, it clears
	 * rather than replaces the list when it already exists.
	 */
	private static void initializeA28() {
		if(alA28 == null){
		    alA28 = new ArrayList<PorticosBean>();
		}else{
			alA28.clear();
		}
		alA28.add(new PorticosBean("Angeiras/Modivas","0,90€",41.266340, -8.701773));
		alA28.add(new PorticosBean("Póvoa de Varzim/Estela","1,10€",41.430484, -8.744731));
		alA28.add(new PorticosBean("Esposende/Antas","1,05€",41.535262, -8.753555));
		alA28.add(new PorticosBean("Neiva/Darque","0,65€",41.648601, -8.770212));
		
		
		
	}
	

}
