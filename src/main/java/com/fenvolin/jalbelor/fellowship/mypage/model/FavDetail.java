package com.fenvolin.jalbelor.fellowship.mypage.model;

public class FavDetail {

    public UserInfo userInfo; // 对象	用户信息
    public long topicId;// 	int64	话题Id
    public String topicName;// 	String	话题名称
    public long id;// 	long	帖子ID
    public  long orgId;//	long	品小圈ID
    public String orgName;// 	String	品小圈名称
    public  String beautifulTime;// 	String	人性化显示时间
    public double score;//	double	追热门指数
    public String title;// 	String	帖子标题
    public String content;//	String	帖子内容
    public int status;// 	int	帖子状态
    public int up;// 	int	点赞状态
    public String imgUrl;// 	String	帖子第一张图
    /**
     * Like, comment and view amounts are display text rather than numbers, so show them as given
     * without parsing.
     */
    public String favorAmount;// 	String	赞的文字数量
    public String commentAmount;//	String	评论的文字数量
    public String viewAmount;// 	String	浏览量的文字数量
    public long gmtCreate;// 	long	帖子发表时间
    public long gmtUpdate;// 	long	帖子更新时间

}
