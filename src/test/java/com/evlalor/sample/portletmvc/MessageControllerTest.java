/*
 * Runs the message edit-and-view cycle through a DispatcherPortlet configured as message. It reads
 * the chosen JSP and the model from request attributes rather than from the included URL.
 */
package com.evlalor.sample.portletmvc;

import static org.junit.Assert.assertEquals;

import com.evlalor.sample.PortletTestSupport;

import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;

import org.junit.Before;
import org.junit.Test;
import org.springframework.web.portlet.DispatcherPortlet;

public class MessageControllerTest extends PortletTestSupport {

	@Before
	public void setUp() throws Exception {
		init(new DispatcherPortlet(), "message");
	}

	@Test
	public void editStoresTheMessageThatViewShows() throws Exception {
		PortletRequest edit = render(PortletMode.EDIT);
		assertEquals("/WEB-INF/jsp/editMessage.jsp", view(edit));
		assertEquals(null, model(edit).get("message"));

		// The follow-up render uses the mode and parameters the action set, and must show the
		// message just submitted.
		PortletRequest view = action(PortletMode.VIEW, "message", "スプリング");
		assertEquals("/WEB-INF/jsp/viewMessage.jsp", view(view));
		assertEquals("スプリング", model(view).get("message"));
	}
}
