package com.seldevia.fc.client.content.impl;
import com.seldevia.fc.common.DfException;

public final class ContentManager {

  private class AppendPageCountSetter implements IPageCountSetter {

    private AppendPageCountSetter() {
    }

    @Override
    public void setPageCount(int newPageNo) throws DfException {

      ContentManager.access$400(ContentManager.this).incrementPageCount();
    }
  }

  private class InsertPageCountSetter implements IPageCountSetter {

    @Override
    public void setPageCount(int newPageNo) throws DfException {

      ContentManager.access$400(ContentManager.this).incrementPageCount();
    }
  }

  private class SetPageCountSetter implements IPageCountSetter {

    private SetPageCountSetter() {
    }

    @Override
    public void setPageCount(int newPageNo) throws DfException {

      // only a page written right after the last one grows the count
      if (newPageNo == ContentManager.access$400(ContentManager.this).getPageCount()) {
        ContentManager.access$400(ContentManager.this).incrementPageCount();
      }
    }
  }

  private interface IPageCountSetter {

    public abstract void setPageCount(int newPageNo) throws DfException;
  }

  private static class ContentPair {

    private final IContent m_parentContent;

    private final IContent m_newContent;

    ContentPair(IContent parentContent, IContent newContent) {
      m_parentContent = parentContent;
      m_newContent = newContent;
    }

    IContent getParentContent() {

      return m_parentContent;
    }

    IContent getNewContent() {

      return m_newContent;
    }
  }
}
