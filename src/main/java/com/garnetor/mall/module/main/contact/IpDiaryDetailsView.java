/*
 * Callbacks for a diary details screen: comment rows to show, a bare comment success, and success
 * calls for deleting a diary, replying and deleting a comment, each carrying the ids needed to
 * update the view.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.DiaryCommentBean;

import java.util.List;

public interface IpDiaryDetailsView extends IKBaseView {

    void bindCommentDataToUI(List<DiaryCommentBean.RowsBean> rowsBeanList);

    void commentSuccess();

    void deleteIpDiarySuccess(String pid);

    void commentReplySuccess(String userName, String commentId);

    void commentDeleteSuccess(String commentId);
}
