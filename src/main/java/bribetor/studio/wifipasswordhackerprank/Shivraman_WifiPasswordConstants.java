/*
 * Holds string labels for Wi-Fi security types and event names, plus mutable static fields for
 * connection state and speed figures that act as process-wide shared values any class can read or
 * write.
 */
package bribetor.studio.wifipasswordhackerprank;

/**
 * Constants class
 * 
 */
public class Shivraman_WifiPasswordConstants {
	public static String PROTECTED_WIFI_INTENT = "protectedWifiUpdate";
	public static final String WEP = "WEP";
	public static final String PSK = "PSK";
	public static final String EAP = "EAP";
	public static final String OPEN = "Open";
	public static final String DataUsagePOSTHacker = "DataUsage";
	public static String CONNECTED_BSSID = null;
	public static String NO_WIFI = "NO_WIFI_$TANDARD";
	public static String timeHacker = null;

	/**
	 * Numeric fields start at zero and, being non-final, keep whatever was last assigned for the
	 * life of the process.
	 */
	public static int pingHacker = 0;
	public static double avg_speedHacker = 0.0;
	public static double downloadHacker = 0.0;
	public static double uploadHacker = 0.0;
	public static String Type_ConnectionHacker = "Connected";
	public static String Type_DisconnectHacker = "Disconnect";
	public static Boolean savedHacker = false;
	public static String Type_PriorityHacker = "Priority";
	public static  Boolean PriorityHacker = false;
	public static String Priority_SSIDHacker = "";
	public static String Type_DetailsHacker = "";
}
