/*
 * Renders the list of all action items, passing the manager's collection to the viewActionItems
 * view under the model key actionItems.
 */
package com.evlalor.sample.portletmvc;

import com.evlalor.sample.business.ActionItemManager;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.springframework.web.portlet.ModelAndView;
import org.springframework.web.portlet.mvc.AbstractController;

/**
 * アクションアイテム一覧を表示するControllerクラス
 */
public class ViewActionItemsController extends AbstractController {

	private ActionItemManager actionItemManager;

	public void setActionItemManager(ActionItemManager actionItemManager) {
		this.actionItemManager = actionItemManager;
	}

	protected ModelAndView handleRenderRequestInternal(RenderRequest request, RenderResponse response) {
		// The in-memory manager returns its live map values, so the view sees the items in
		// ascending id order.
		return new ModelAndView("viewActionItems", "actionItems", actionItemManager.getActionItems());
	}
}
