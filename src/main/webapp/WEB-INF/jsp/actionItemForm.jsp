<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://www.springframework.org/tags/form" prefix="form" %>
<%-- 追加と編集の共用フォーム: id があれば編集 --%>
<portlet:actionURL var="url"/>
<form:form commandName="actionItem" action="${url}">
	<input type="hidden" name="action" value="${actionItem.id == null ? 'addActionItem' : 'editActionItem'}"/>
	<form:hidden path="id"/>
	<table>
		<tr><th>Action</th><td><form:input path="actionName"/> <form:errors path="actionName"/></td></tr>
		<tr><th>Deadline (yyyy/MM/dd)</th><td><form:input path="deadline"/> <form:errors path="deadline"/></td></tr>
		<tr><th>Worker</th><td><form:input path="worker"/> <form:errors path="worker"/></td></tr>
		<c:if test="${actionItem.id != null}">
		<tr><th>Done</th><td><form:checkbox path="completion"/></td></tr>
		</c:if>
	</table>
	<input type="submit" value="Save"/>
</form:form>
<a href="<portlet:renderURL portletMode="view"/>">Back</a>
