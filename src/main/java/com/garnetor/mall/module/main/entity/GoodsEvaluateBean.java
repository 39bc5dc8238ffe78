/*
 * Product review data: a brand-level section and one page of reviews. A flag tells whether another
 * page exists. Each review row carries the reviewer's nickname and avatar URL, the review date,
 * the chosen spec title, the text and a list of image URLs.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvaluateBean {
    private BrandCommentBean brandComment;
    private CommentPageBean commentPage;

    public BrandCommentBean getBrandComment() {
        return brandComment;
    }

    public CommentPageBean getCommentPage() {
        return commentPage;
    }

    public static class BrandCommentBean {
    }

    public static class CommentPageBean {
        /**
         * Reports whether another page of reviews exists after this one.
         */
        private boolean hasNextPage;
        private List<RowsBean> rows;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String nickName;
            private String avatarImgUrl;
            private String commentDate;
            private String specTitle;
            private String content;
            /**
             * Image addresses kept as plain strings.
             */
            private List<String> images;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
