// Stands in for the iDempiere host's launch: binds the DS components that the plug-in's manifest
// names, then with "PR <M_InOut_ID>" prepares that receipt and prints its lines.
package org.adempiere.base;

import java.io.InputStream;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Map;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilderFactory;

import org.adempiere.base.event.EventManager;
import org.adempiere.base.event.IEventManager;
import org.compiere.model.MInOut;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Host {
	private static final Map<String, Object> services = Map.of(IEventManager.class.getName(), EventManager.getInstance());
	private static boolean started;

	/** Creates each component of every Service-Component header on the class path and binds its references. */
	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		Enumeration<URL> manifests = Host.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			URL manifest = manifests.nextElement();
			String components;
			try (InputStream in = manifest.openStream()) {
				components = new Manifest(in).getMainAttributes().getValue("Service-Component");
			}
			if (components == null)
				continue;
			for (String path : components.split(",")) {
				Element component = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new URL(manifest, "../" + path.trim()).toString()).getDocumentElement();
				Class<?> type = Class.forName(((Element) component.getElementsByTagName("implementation").item(0)).getAttribute("class"));
				Object instance = type.getConstructor().newInstance();
				NodeList references = component.getElementsByTagName("reference");
				for (int i = 0; i < references.getLength(); i++) {
					Element reference = (Element) references.item(i);
					Class<?> service = Class.forName(reference.getAttribute("interface"));
					type.getMethod(reference.getAttribute("bind"), service).invoke(instance, services.get(service.getName()));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		if (args.length == 2 && "PR".equals(args[0])) {
			MInOut receipt = new MInOut(Env.getCtx(), Integer.parseInt(args[1]), null);
			receipt.processIt("PR");
			receipt.saveEx();
			PreparedStatement pstmt = DB.prepareStatement("SELECT l.M_InOutLine_ID, l.M_Product_ID, l.M_Locator_ID, a.SerNo"
					+ " FROM M_InOutLine l LEFT JOIN M_AttributeSetInstance a ON a.M_AttributeSetInstance_ID = l.M_AttributeSetInstance_ID"
					+ " WHERE l.M_InOut_ID = ? ORDER BY 1", null);
			pstmt.setInt(1, receipt.get_ID());
			ResultSet rs = pstmt.executeQuery();
			System.out.println("line\tproduct\tlocator\tserial");
			while (rs.next())
				System.out.println(rs.getInt(1) + "\t" + rs.getInt(2) + "\t" + rs.getInt(3) + "\t" + rs.getString(4));
		}
	}
}
