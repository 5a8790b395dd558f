/*
 * Holds one page's data: its lines, the count of leading title rows, page and chapter positions,
 * and extra type, ad and view fields.
 */
package com.pelsavo.novel.pagereader.view;

import android.view.View;

import java.util.List;

public class TxtPage {
	//页码
	public int position;
	//章节名称
	public String title;
	//内容
	public List<String> lines;
	//int标题的行数
	public int titleLines;
	//当前章节id
	public int chapterPosition;
	public int type = 0;
	public int tag = 0;

	public int listsize = 0;

	public int adtype = 0;

	public float viewHeight = 0;
	public View view;
	public int adindex = 0;

	public boolean islastPage = false;

}
