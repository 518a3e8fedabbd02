/*
 * A plain portlet that stores one message in an in-memory manager owned by this portlet instance.
 * An action request copies the "message" parameter into the manager. View and edit renders then
 * put the current message into the request attribute "message" and include the matching JSP.
 */
package com.evlalor.sample.portlet;

import com.evlalor.sample.business.MessageManager;
import com.evlalor.sample.business.OnMemoryMessageManagerImpl;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * メッセージ機能実装 Portlet
 */
public class MessagePortlet extends GenericPortlet {

	/**
	 * メッセージ操作用のI/F
	 *
	 * Spring Frameworkを使用せずに構築されているので,オンメモリ実装を直接生成する.
	 */
	private MessageManager messageManager = new OnMemoryMessageManagerImpl();

	/**
	 * アクション時のメッセージ処理用メソッド
	 */
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		// A missing parameter is stored as null, since getParameter returns null in that case.
		messageManager.setMessage(request.getParameter("message"));
	}

	/**
	 * メッセージ表示用のレンダーメソッド
	 */
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		request.setAttribute("message", messageManager.getMessage());
		include(request, response, "/WEB-INF/jsp/viewMessage.jsp");
	}

	/**
	 * メッセージ編集画面用のレンダーメソッド
	 */
	protected void doEdit(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		request.setAttribute("message", messageManager.getMessage());
		include(request, response, "/WEB-INF/jsp/editMessage.jsp");
	}

	/**
	 * Both render modes dispatch through the portlet context, so the included JSP reads the
	 * attribute set just before the include.
	 */
	private void include(RenderRequest request, RenderResponse response, String path) throws PortletException, IOException {
		getPortletContext().getRequestDispatcher(path).include(request, response);
	}
}
