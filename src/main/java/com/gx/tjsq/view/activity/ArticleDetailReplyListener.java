/*
 * Menu item that starts a reply to selectedComment. It sets actionType to 15, opens the face
 * panel, puts an @nickname mention at the start of the input, and focuses the input with the
 * keyboard shown.
 */
package com.gx.tjsq.view.activity;

import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.dialog.ItemCallback;
import com.tj.framework.util.KeyboardUtils;

class ArticleDetailReplyListener implements ItemCallback {
	final ArticleDetailActivity activity;

	ArticleDetailReplyListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected() {
		activity.actionType = 15;
		activity.showFacePanel();
		// For the nickname Tom the text is "@Tom "; the trailing space separates the mention from
		// the reply.
		String temp = "@" + activity.selectedComment.getUserNickName() + " ";
		activity.commentInput.getEditableText().insert(0, TextLinkifier.linkify(temp, null, null));
		activity.commentInput.requestFocus();
		KeyboardUtils.showKeyboard(activity, activity.commentInput);
	}
}
