package com.qualetia.physicsprinciples.model;

import java.io.Serializable;

/**
 * One bookmarked page: its id, chapter number and zero-based page number within the chapter.
 */
public class BookmarkPageModel implements Serializable {
    private int id;
    private int chapterno;
    private int pageno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChapterno(int chapterno) {
        this.chapterno = chapterno;
    }

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }
}
