/*
 * Declares the operations the controllers use to read, list, add, replace and remove action items
 * by integer id. It also holds the shared date format that the forms use for deadlines.
 */
package com.evlalor.sample.business;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * アクションアイテム操作用のインターフェース
 */
public interface ActionItemManager {

	/**
	 * アクションアイテム日付の既定フォーマット
	 */
	static final public DateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

	/**
	 * アクションアイテムを返す。
	 * @param id 対象アイテムを特定するキー
	 * @return 対象のアクションアイテム
	 */
	ActionItem getActionItem(Integer id);

	Iterable<ActionItem> getActionItems();

	ActionItem addActionItem(ActionItem actionItem);

	ActionItem editActionItem(ActionItem actionItem);

	ActionItem removeActionItem(Integer id);
}
