package com.evlalor.sample;

import com.evlalor.sample.business.OnMemoryActionItemManagerImpl;

import java.lang.reflect.Field;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;

import javax.portlet.Portlet;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockPortletRequest;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.springframework.web.servlet.ViewRendererServlet;
import org.springframework.web.servlet.view.InternalResourceView;

/**
 * ポートレットを war と同じ形で組み立て、ポータルと同じ順 (アクション、続いてレンダー) で呼び出すテスト基底クラス
 */
public abstract class PortletTestSupport {

	private static final String WEBAPP = "src/main/webapp";

	private final MockPortletContext portletContext = new MockPortletContext(WEBAPP, new FileSystemResourceLoader());

	private final MockPortletSession session = new MockPortletSession(portletContext);

	private Portlet portlet;

	/**
	 * ポータルが描画のために include したパス
	 */
	protected String includedUrl;

	/**
	 * Starts the portlet under its name in portlet.xml, beside a root context made anew from
	 * applicationContext.xml, as if the war had just been deployed: the id counter starts at 0 again.
	 */
	protected void init(Portlet portlet, final String portletName) throws Exception {
		Field nextId = OnMemoryActionItemManagerImpl.class.getDeclaredField("NEXT_ID");
		nextId.setAccessible(true);
		nextId.setInt(null, 0);
		XmlWebApplicationContext root = new XmlWebApplicationContext();
		root.setServletContext(new MockServletContext(WEBAPP, new FileSystemResourceLoader()));
		root.refresh();
		portletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, root);
		MockPortletConfig config = new MockPortletConfig(portletContext, portletName);
		config.setResourceBundle(Locale.ENGLISH, new ListResourceBundle() {
			protected Object[][] getContents() {
				return new Object[][] {{"javax.portlet.title", portletName}};
			}
		});
		portlet.init(config);
		this.portlet = portlet;
	}

	/**
	 * Renders with the given mode and parameter pairs, as a link to a render URL does.
	 */
	protected MockRenderRequest render(PortletMode mode, String... parameters) throws Exception {
		return render(parameters(new MockRenderRequest(mode), parameters));
	}

	private MockRenderRequest render(MockRenderRequest request) throws Exception {
		request.setSession(session);
		MockRenderResponse response = new MockRenderResponse();
		portlet.render(request, response);
		includedUrl = response.getIncludedUrl();
		return request;
	}

	/**
	 * Submits to an action URL, then renders with the portlet mode and render parameters that the
	 * action set, as the portal does.
	 */
	protected MockRenderRequest action(PortletMode mode, String... parameters) throws Exception {
		MockActionRequest request = parameters(new MockActionRequest(mode), parameters);
		request.setSession(session);
		MockActionResponse response = new MockActionResponse();
		portlet.processAction(request, response);
		MockRenderRequest render = new MockRenderRequest(response.getPortletMode() != null ? response.getPortletMode() : mode);
		render.setParameters(response.getRenderParameterMap());
		return render(render);
	}

	protected static <R extends MockPortletRequest> R parameters(R request, String... parameters) {
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter(parameters[i], parameters[i + 1]);
		}
		return request;
	}

	/**
	 * The model that a DispatcherPortlet handed to its view.
	 */
	@SuppressWarnings("unchecked")
	protected static Map<String, Object> model(PortletRequest request) {
		return (Map<String, Object>) request.getAttribute(ViewRendererServlet.MODEL_ATTRIBUTE);
	}

	/**
	 * The JSP that a DispatcherPortlet's view resolver chose.
	 */
	protected static String view(PortletRequest request) {
		return ((InternalResourceView) request.getAttribute(ViewRendererServlet.VIEW_ATTRIBUTE)).getUrl();
	}
}
