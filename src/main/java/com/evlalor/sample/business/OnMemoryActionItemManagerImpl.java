/*
 * Keeps action items in a ConcurrentSkipListMap keyed by id, so values come back in ascending id
 * order. The constructor seeds four sample items through addActionItem. Every add takes its id
 * from a static counter that all instances share. An edit replaces the map entry for the item's
 * id, and a removal returns the removed item, or null if none was stored.
 */
package com.evlalor.sample.business;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * A DAO class of ActionItem, which save on memory.
 */
public class OnMemoryActionItemManagerImpl implements ActionItemManager {

	/**
	 * Actionのユニークなキーを生成するためだけのカウンタ変数
	 */
	private static int NEXT_ID = 0;

	/**
	 * ActionItemを保持する簡単なデータベース
	 */
	private Map<Integer, ActionItem> actionItems = new ConcurrentSkipListMap<Integer, ActionItem>();

	/**
	 * サンプルデータを作成するコンストラクタ
	 */
	OnMemoryActionItemManagerImpl() {
		// サンプルデータを構築する。
		initActionItems();
	}

	/**
	 * The ids come from the shared counter. In the first instance the sample items get ids 0 to 3,
	 * and those with ids 1 and 3 are marked complete. A later instance continues the numbering.
	 */
	private void initActionItems() {
		String[][] data = {
				{"DIxAOPコンテナの説明資料を作成する。", "20060731", "Aさん" },
				{"Spring Portlet MVCの勉強会を開く。", "20060902", "Bさん" },
				{"Spring JDBCのサンプルを作成する。", "20060715", "Cさん" },
				{"Springのクイックスタートを作成する。", "20060816", "Dさん" },
		};

		for (String[] d: data) {
			ActionItem actionItem = addActionItem(new ActionItem(d[0], toDate(d[1]), d[2]));
			// IDが奇数のActionItemは完了させておく
			if (actionItem.getId() % 2 != 0) actionItem.setCompletion(true);
		}
	}

	/**
	 * Parses compact dates such as 20060731. A new SimpleDateFormat is created on each call, so no
	 * instance is shared, and a parse failure becomes an IllegalArgumentException.
	 */
	private Date toDate(String yyyyMMdd) {
		try {
			return new SimpleDateFormat("yyyyMMdd").parse(yyyyMMdd);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public ActionItem getActionItem(Integer id) {
		return actionItems.get(id);
	}

	/**
	 * Returns the map's live values view, not a copy, so later adds and removes show through to
	 * whoever holds it.
	 */
	public Iterable<ActionItem> getActionItems() {
		return actionItems.values();
	}

	/**
	 * Always assigns a fresh id from the counter and ignores any id the item already had.
	 */
	public ActionItem addActionItem(ActionItem actionItem) {
		actionItem.setId(getNextId());
		actionItems.put(actionItem.getId(), actionItem);
		return actionItem;
	}

	/**
	 * Static, so numbering continues across instances instead of restarting at 0. Synchronized, so
	 * two adds at once never get the same id.
	 */
	private static synchronized int getNextId() {
		return NEXT_ID++;
	}

	/**
	 * Puts the item under its own id and returns the item it replaced, or null if none was stored.
	 * A null id throws, because the map rejects null keys.
	 */
	public ActionItem editActionItem(ActionItem actionItem) {
		return actionItems.put(actionItem.getId(), actionItem);
	}

	public ActionItem removeActionItem(Integer id) {
		return actionItems.remove(id);
	}
}
