/*
 * Shows one news item whose title and body arrive as the "title" and "contents" intent extras, and
 * closes when the return button is tapped.
 */
package com.dl.airport;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class NewsContentsViewActivity extends ActionBarActivity {
	private TextView newsContentsTV;//新闻内容的textview
	private TextView newsTitleTV;//新闻标题的textview

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_contents);
		newsContentsTV = (TextView) findViewById(R.id.contents);
		newsTitleTV = (TextView) findViewById(R.id.title);
		String contents = getIntent().getStringExtra("contents");//得到内容资源
		newsContentsTV.setText(contents);
		// Semicolons are stripped from the title, so "Notice;" is shown as "Notice"; the body is
		// shown unchanged.
		newsTitleTV.setText(getIntent().getStringExtra("title").replace(";", ""));//得到标题资源
		ImageButton returnPre = (ImageButton) findViewById(R.id.returnPre);
		returnPre.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
