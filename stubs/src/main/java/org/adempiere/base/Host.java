// Stands in for the iDempiere host's launch: binds the plug-in, then prepares a receipt or serves the form.
package org.adempiere.base;

import java.io.InputStream;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilderFactory;

import org.adempiere.base.event.EventManager;
import org.adempiere.webui.panel.IFormController;
import org.compiere.model.MInOut;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.w3c.dom.Element;
import org.zkoss.zk.au.http.DHtmlUpdateServlet;
import org.zkoss.zk.ui.GenericRichlet;
import org.zkoss.zk.ui.Page;
import org.zkoss.zk.ui.http.DHtmlLayoutServlet;
import org.zkoss.zk.ui.http.WebManager;
import org.zkoss.zk.ui.util.Configuration;

public class Host {
	private static final URL plugin = Host.class.getResource("/plugin.xml");
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		try (InputStream in = new URL(plugin, "META-INF/MANIFEST.MF").openStream()) {
			for (String path : new Manifest(in).getMainAttributes().getValue("Service-Component").split(",")) {
				Element component = xml(new URL(plugin, path.trim()));
				Class<?> type = Class.forName(element(component, "implementation").getAttribute("class"));
				// Only the first reference of each component is bound, on a fresh instance and
				// always to the EventManager singleton whatever interface it names; OSGi
				// Declarative Services binds every declared reference to a matching registered
				// service.
				Element reference = element(component, "reference");
				type.getMethod(reference.getAttribute("bind"), Class.forName(reference.getAttribute("interface")))
						.invoke(type.getConstructor().newInstance(), EventManager.getInstance());
			}
		}
	}

	private static Element xml(URL url) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString()).getDocumentElement();
	}

	private static Element element(Element parent, String tag) { return (Element) parent.getElementsByTagName(tag).item(0); }

	public static Server serve(int port) throws Exception {
		Server server = new Server(port);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		ServletHolder layout = context.addServlet(DHtmlLayoutServlet.class, "/zk/*");
		layout.setInitParameter("update-uri", "/zkau");
		layout.setInitOrder(1);
		context.addServlet(DHtmlUpdateServlet.class, "/zkau/*");
		server.setHandler(context);
		server.start();
		Configuration configuration = WebManager.getWebApp(context.getServletContext()).getConfiguration();
		String form = element(xml(plugin), "form").getAttribute("class");
		configuration.addRichlet("form", new GenericRichlet() {
			public void service(Page page) throws Exception {
				((IFormController) Class.forName(form).getConstructor().newInstance()).getForm().setPage(page);
			}
		});
		configuration.addRichletMapping("form", "/form");
		return server;
	}

	public static void main(String[] args) throws Exception {
		start();
		if (args.length == 2 && "PR".equals(args[0])) {
			MInOut receipt = new MInOut(Env.getCtx(), Integer.parseInt(args[1]), null);
			receipt.processIt("PR");
			receipt.saveEx();
			PreparedStatement pstmt = DB.prepareStatement("SELECT concat_ws(' ', M_InOutLine_ID, M_Product_ID, M_Locator_ID, SerNo) FROM M_InOutLine"
					+ " LEFT JOIN M_AttributeSetInstance USING (M_AttributeSetInstance_ID) WHERE M_InOut_ID = ? ORDER BY M_InOutLine_ID", null);
			pstmt.setInt(1, receipt.get_ID());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
				System.out.println(rs.getString(1));
		} else {
			Server server = serve(Integer.getInteger("port", 8080));
			System.out.println("Serving " + server.getURI() + "zk/form");
			server.join();
		}
	}
}
