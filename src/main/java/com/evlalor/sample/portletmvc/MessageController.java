/*
 * A Spring Portlet MVC controller for the message feature. An action stores the "message"
 * parameter in the injected manager. A render returns the editMessage view in edit mode and
 * viewMessage otherwise, with the message in the model under "message".
 */
package com.evlalor.sample.portletmvc;

import com.evlalor.sample.business.MessageManager;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.springframework.web.portlet.ModelAndView;
import org.springframework.web.portlet.mvc.Controller;

/**
 * Messageコントローラ実装クラス
 */
public class MessageController implements Controller {

    private MessageManager messageManager;

    /**
     * ビジネスロジッククラス格納用メソッド
     */
	public void setMessageManager(MessageManager messageManager) {
		this.messageManager = messageManager;
	}

    /**
     * 送られてきたリクエスト値（メッセージ表記）を取得、格納するメソッド
     */
	public void handleActionRequest(ActionRequest request, ActionResponse response) {
		// A missing parameter stores null.
		messageManager.setMessage(request.getParameter("message"));
	}

    /**
     * ポートレットモードに応じたビューを返すメソッド
     */
	public ModelAndView handleRenderRequest(RenderRequest request, RenderResponse response) {
		// Any mode other than EDIT falls back to viewMessage.
		String viewName = PortletMode.EDIT.equals(request.getPortletMode())?"editMessage":"viewMessage";
		return new ModelAndView(viewName, "message", messageManager.getMessage());
	}
}
