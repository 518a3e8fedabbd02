/*
 * Tests the action item portlet through a DispatcherPortlet built from the actionItem
 * configuration. Each test starts from the four seed items, and init resets the id counter to 0.
 * Actions and renders go through the support class, and the helpers read the chosen JSP and model
 * from request attributes. List, show and form views are checked, along with validation failures
 * and concurrent adds.
 */
package com.evlalor.sample.portletmvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlalor.sample.PortletTestSupport;
import com.evlalor.sample.business.ActionItem;
import com.evlalor.sample.business.ActionItemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.validation.BindingResult;
import org.springframework.web.portlet.DispatcherPortlet;

public class ActionItemPortletTest extends PortletTestSupport {

	/**
	 * Kept as a field so the validation test can reach its application context to resolve error
	 * messages.
	 */
	private DispatcherPortlet portlet = new DispatcherPortlet();

	@Before
	public void setUp() throws Exception {
		init(portlet, "actionItem");
	}

	private List<ActionItem> list() throws Exception {
		return list(render(PortletMode.VIEW));
	}

	/**
	 * Asserts the list JSP was chosen, then copies the actionItems model entry into a typed list;
	 * casting to Iterable accepts whatever collection the controller put there.
	 */
	private List<ActionItem> list(PortletRequest request) {
		assertEquals("/WEB-INF/jsp/viewActionItems.jsp", view(request));
		List<ActionItem> actionItems = new ArrayList<ActionItem>();
		for (Object actionItem : (Iterable<?>) model(request).get("actionItems")) {
			actionItems.add((ActionItem) actionItem);
		}
		return actionItems;
	}

	private ActionItem shown(PortletRequest request) {
		assertEquals("/WEB-INF/jsp/viewActionItem.jsp", view(request));
		return (ActionItem) model(request).get("actionItem");
	}

	/**
	 * The form's BindingResult is stored under the prefix plus the command name; it holds both the
	 * bound field values and any errors.
	 */
	private BindingResult form(PortletRequest request) {
		assertEquals("/WEB-INF/jsp/actionItemForm.jsp", view(request));
		return (BindingResult) model(request).get(BindingResult.MODEL_KEY_PREFIX + "actionItem");
	}

	@Test
	public void listShowsTheSeedItemsWithTheSecondAndFourthComplete() throws Exception {
		// The seed items take ids 0 to 3 in this order, and later tests rely on that order.
		List<ActionItem> actionItems = list();
		assertEquals(4, actionItems.size());
		assertEquals("DIxAOPコンテナの説明資料を作成する。", actionItems.get(0).getActionName());
		assertFalse(actionItems.get(0).isCompletion());
		assertTrue(actionItems.get(1).isCompletion());
		assertFalse(actionItems.get(2).isCompletion());
		assertTrue(actionItems.get(3).isCompletion());
	}

	@Test
	public void viewShowsOneItem() throws Exception {
		assertEquals("Cさん", shown(render(PortletMode.VIEW, "action", "viewActionItem", "id", "2")).getWorker());
	}

	@Test
	public void addStoresTheItemAndShowsIt() throws Exception {
		// A fresh add form binds an empty item, so actionName is null.
		assertNull(form(render(PortletMode.EDIT)).getFieldValue("actionName"));
		ActionItem added = shown(action(PortletMode.EDIT, "action", "addActionItem",
				"actionName", "レビュー", "deadline", "2026/12/24", "worker", "Eさん"));
		// The seed items use ids 0 to 3 and init reset the counter, so the first added item gets
		// 4.
		assertEquals(Integer.valueOf(4), added.getId());
		// Formatting the parsed deadline back with the same format must give the submitted text.
		assertEquals("2026/12/24", ActionItemManager.DEFAULT_DATE_FORMAT.format(added.getDeadline()));
		assertEquals(5, list().size());
	}

	@Test
	public void editChangesTheItemAndShowsIt() throws Exception {
		// The edit form for id 0 is filled from the stored item, so it shows the seed worker.
		assertEquals("Aさん", form(render(PortletMode.EDIT, "action", "editActionItem", "id", "0")).getFieldValue("worker"));
		ActionItem edited = shown(action(PortletMode.EDIT, "action", "editActionItem", "id", "0",
				"actionName", "改訂", "deadline", "2027/01/05", "worker", "Zさん", "completion", "true"));
		assertEquals(Integer.valueOf(0), edited.getId());
		assertEquals("改訂", list().get(0).getActionName());
		assertTrue(list().get(0).isCompletion());
	}

	@Test
	public void removeDropsTheItemFromTheList() throws Exception {
		// Removing id 1 from ids 0, 1, 2, 3 leaves 0, 2, 3, so index 1 now holds id 2.
		List<ActionItem> actionItems = list(action(PortletMode.VIEW, "action", "removeActionItem", "id", "1"));
		assertEquals(3, actionItems.size());
		assertEquals(Integer.valueOf(2), actionItems.get(1).getId());
	}

	@Test
	public void anEmptyFieldBringsTheFormBackWithItsErrorAndStoresNothing() throws Exception {
		// An empty deadline fails with the code required. The form comes back with the other
		// entered values, and nothing is added.
		BindingResult errors = form(action(PortletMode.EDIT, "action", "addActionItem",
				"actionName", "レビュー", "deadline", "", "worker", "Eさん"));
		assertEquals("required", errors.getFieldError("deadline").getCode());
		assertEquals("レビュー", errors.getFieldValue("actionName"));
		assertEquals(4, list().size());
		// The error is resolved through the portlet's application context message source for
		// Japanese.
		assertEquals("必須項目です。", portlet.getPortletApplicationContext().getMessage(errors.getFieldError("deadline"), Locale.JAPANESE));

		// A failed edit of id 3 keeps the id bound in the form and leaves the stored name
		// unchanged.
		errors = form(action(PortletMode.EDIT, "action", "editActionItem", "id", "3",
				"actionName", "", "deadline", "2006/08/16", "worker", "Dさん"));
		assertEquals("required", errors.getFieldError("actionName").getCode());
		assertEquals("3", errors.getFieldValue("id").toString());
		assertEquals("Springのクイックスタートを作成する。", list().get(3).getActionName());
	}

	@Test
	public void addsAtOnceKeepTheirOwnIdsAndDeadlinesWhileTheListIsShown() throws Exception {
		// 400 adds run on 8 threads, and each add is followed by a list render while the other
		// threads are still adding.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<?>> adds = new ArrayList<Future<?>>();
		for (int i = 0; i < 400; i++) {
			// For example, i = 0 gives 2000/01/01 and i = 399 gives 2399/01/01. The same text is
			// used as the name, so each item can be checked against itself afterwards.
			final String deadline = (2000 + i) + "/01/01";
			adds.add(pool.submit(() -> {
				portlet.processAction(parameters(new MockActionRequest(PortletMode.EDIT), "action", "addActionItem",
						"actionName", deadline, "deadline", deadline, "worker", "Eさん"), new MockActionResponse());
				MockRenderRequest request = new MockRenderRequest(PortletMode.VIEW);
				portlet.render(request, new MockRenderResponse());
				return list(request);
			}));
		}
		for (Future<?> add : adds) {
			// get rethrows any assertion failure or exception from a worker, wrapped in
			// ExecutionException, which fails the test.
			add.get();
		}
		pool.shutdown();
		List<ActionItem> actionItems = list();
		// The list must hold the 4 seed items plus 400 adds, so no add was lost.
		assertEquals(404, actionItems.size());
		// If any added item's deadline does not match its own name, the deadlines of concurrent
		// adds got mixed.
		for (ActionItem actionItem : actionItems.subList(4, 404)) {
			assertEquals(actionItem.getActionName(), ActionItemManager.DEFAULT_DATE_FORMAT.format(actionItem.getDeadline()));
		}
	}
}
