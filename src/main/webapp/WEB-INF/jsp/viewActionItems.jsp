<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/fmt" prefix="fmt" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<table border="1">
	<tr><th>ID</th><th>Action</th><th>Deadline</th><th>Worker</th><th>Done</th><th></th></tr>
	<c:forEach var="actionItem" items="${actionItems}">
	<tr>
		<td>${actionItem.id}</td>
		<td><a href="<portlet:renderURL><portlet:param name="action" value="viewActionItem"/><portlet:param name="id" value="${actionItem.id}"/></portlet:renderURL>"><c:out value="${actionItem.actionName}"/></a></td>
		<td><fmt:formatDate value="${actionItem.deadline}" pattern="yyyy/MM/dd"/></td>
		<td><c:out value="${actionItem.worker}"/></td>
		<td>${actionItem.completion ? 'Done' : ''}</td>
		<td><%@ include file="actionItemLinks.jspf" %></td>
	</tr>
	</c:forEach>
</table>
<a href="<portlet:renderURL portletMode="edit"><portlet:param name="action" value="addActionItem"/></portlet:renderURL>">Add</a>
