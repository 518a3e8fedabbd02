/*
 * Deletes the action item named by the id parameter during an action request. It then sets the
 * render parameter that selects the list view.
 */
package com.evlalor.sample.portletmvc;

import com.evlalor.sample.business.ActionItemManager;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

import org.springframework.web.portlet.mvc.AbstractController;

/**
 * アクションアイテムを削除するControllerクラス
 */
public class RemoveActionItemController extends AbstractController {

	private ActionItemManager actionItemManager;

	public void setActionItemManager(ActionItemManager actionItemManager) {
		this.actionItemManager = actionItemManager;
	}

	protected void handleActionRequestInternal(ActionRequest request, ActionResponse response) {
    	// A missing or non-numeric id throws NumberFormatException. An id with no stored item
    	// removes nothing.
    	actionItemManager.removeActionItem(Integer.valueOf(request.getParameter("id")));
		response.setRenderParameter("action", "viewActionItems");
	}
}
