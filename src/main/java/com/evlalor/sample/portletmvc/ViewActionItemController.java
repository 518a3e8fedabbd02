/*
 * Renders one action item. The id parameter selects the item, which goes into the viewActionItem
 * view's model as actionItem.
 */
package com.evlalor.sample.portletmvc;

import com.evlalor.sample.business.ActionItemManager;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.springframework.web.portlet.ModelAndView;
import org.springframework.web.portlet.mvc.AbstractController;

/**
 * アクションアイテムを表示するControllerクラス
 */
public class ViewActionItemController extends AbstractController {

	private ActionItemManager actionItemManager;

	public void setActionItemManager(ActionItemManager actionItemManager) {
		this.actionItemManager = actionItemManager;
	}

	protected ModelAndView handleRenderRequestInternal(RenderRequest request, RenderResponse response) {
		// A missing or non-numeric id throws NumberFormatException before any view is built.
		return new ModelAndView("viewActionItem"
				, "actionItem"
				, actionItemManager.getActionItem(Integer.valueOf(request.getParameter("id")))
				);
	}
}
