package app.visitor;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * The parse-tree node types of the grammar that ResultVisitor, DelegatingVisitor and VoidVisitor
 * walk (ANTLR 4 rule contexts, as an ANTLR-generated parser nests them). The grammar's parser and
 * lexer are not in the tree, so only the node types stand here: each node hands itself to its own
 * visit method of a ResultVisitor and to its own enter and exit methods of a VoidVisitor; any other
 * visitor visits its children, and any other listener is told nothing.
 */
public final class SyntaxTree {

  private SyntaxTree() {}

  public static class Element1 extends ParserRuleContext {
    public Element1(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement1(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement1(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement1(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element2 extends ParserRuleContext {
    public Element2(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement2(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement2(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement2(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element3 extends ParserRuleContext {
    public Element3(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement3(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement3(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement3(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element4 extends ParserRuleContext {
    public Element4(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement4(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement4(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement4(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element5 extends ParserRuleContext {
    public Element5(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement5(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement5(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement5(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element6 extends ParserRuleContext {
    public Element6(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement6(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement6(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement6(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element7 extends ParserRuleContext {
    public Element7(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement7(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement7(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement7(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element8 extends ParserRuleContext {
    public Element8(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement8(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement8(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement8(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element9 extends ParserRuleContext {
    public Element9(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement9(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement9(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement9(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element10 extends ParserRuleContext {
    public Element10(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement10(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement10(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement10(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element11 extends ParserRuleContext {
    public Element11(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement11(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement11(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement11(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element12 extends ParserRuleContext {
    public Element12(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement12(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement12(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement12(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element13 extends ParserRuleContext {
    public Element13(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement13(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement13(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement13(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element14 extends ParserRuleContext {
    public Element14(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement14(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement14(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement14(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element15 extends ParserRuleContext {
    public Element15(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement15(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement15(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement15(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element16 extends ParserRuleContext {
    public Element16(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement16(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement16(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement16(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element17 extends ParserRuleContext {
    public Element17(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement17(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement17(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement17(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element18 extends ParserRuleContext {
    public Element18(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement18(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement18(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement18(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element19 extends ParserRuleContext {
    public Element19(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement19(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement19(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement19(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element20 extends ParserRuleContext {
    public Element20(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement20(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement20(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement20(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element21 extends ParserRuleContext {
    public Element21(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement21(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement21(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement21(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element22 extends ParserRuleContext {
    public Element22(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement22(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement22(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement22(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element23 extends ParserRuleContext {
    public Element23(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement23(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement23(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement23(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element24 extends ParserRuleContext {
    public Element24(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement24(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement24(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement24(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element25 extends ParserRuleContext {
    public Element25(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement25(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement25(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement25(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element26 extends ParserRuleContext {
    public Element26(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement26(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement26(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement26(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element27 extends ParserRuleContext {
    public Element27(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement27(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement27(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement27(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element28 extends ParserRuleContext {
    public Element28(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement28(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement28(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement28(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element29 extends ParserRuleContext {
    public Element29(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement29(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement29(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement29(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element30 extends ParserRuleContext {
    public Element30(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement30(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement30(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement30(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element31 extends ParserRuleContext {
    public Element31(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement31(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement31(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement31(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element32 extends ParserRuleContext {
    public Element32(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement32(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement32(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement32(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element33 extends ParserRuleContext {
    public Element33(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement33(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement33(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement33(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element34 extends ParserRuleContext {
    public Element34(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement34(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement34(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement34(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element35 extends ParserRuleContext {
    public Element35(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement35(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement35(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement35(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element36 extends ParserRuleContext {
    public Element36(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement36(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement36(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement36(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element37 extends ParserRuleContext {
    public Element37(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement37(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement37(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement37(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element38 extends ParserRuleContext {
    public Element38(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement38(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement38(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement38(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element39 extends ParserRuleContext {
    public Element39(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement39(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement39(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement39(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element40 extends ParserRuleContext {
    public Element40(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement40(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement40(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement40(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element41 extends ParserRuleContext {
    public Element41(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement41(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement41(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement41(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element42 extends ParserRuleContext {
    public Element42(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement42(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement42(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement42(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element43 extends ParserRuleContext {
    public Element43(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement43(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement43(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement43(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element44 extends ParserRuleContext {
    public Element44(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement44(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement44(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement44(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element45 extends ParserRuleContext {
    public Element45(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement45(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement45(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement45(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element46 extends ParserRuleContext {
    public Element46(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement46(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement46(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement46(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element47 extends ParserRuleContext {
    public Element47(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement47(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement47(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement47(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element48 extends ParserRuleContext {
    public Element48(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement48(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement48(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement48(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element49 extends ParserRuleContext {
    public Element49(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement49(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement49(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement49(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element50 extends ParserRuleContext {
    public Element50(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement50(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement50(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement50(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element51 extends ParserRuleContext {
    public Element51(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement51(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement51(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement51(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element52 extends ParserRuleContext {
    public Element52(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement52(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement52(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement52(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element53 extends ParserRuleContext {
    public Element53(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement53(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement53(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement53(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element54 extends ParserRuleContext {
    public Element54(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement54(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement54(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement54(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element55 extends ParserRuleContext {
    public Element55(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement55(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement55(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement55(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element56 extends ParserRuleContext {
    public Element56(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement56(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement56(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement56(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element57 extends ParserRuleContext {
    public Element57(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement57(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement57(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement57(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element58 extends ParserRuleContext {
    public Element58(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement58(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement58(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement58(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element59 extends ParserRuleContext {
    public Element59(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement59(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement59(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement59(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element60 extends ParserRuleContext {
    public Element60(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement60(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement60(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement60(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element61 extends ParserRuleContext {
    public Element61(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement61(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement61(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement61(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element62 extends ParserRuleContext {
    public Element62(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement62(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement62(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement62(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element63 extends ParserRuleContext {
    public Element63(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement63(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement63(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement63(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element64 extends ParserRuleContext {
    public Element64(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement64(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement64(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement64(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element65 extends ParserRuleContext {
    public Element65(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement65(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement65(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement65(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element66 extends ParserRuleContext {
    public Element66(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement66(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement66(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement66(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element67 extends ParserRuleContext {
    public Element67(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement67(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement67(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement67(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element68 extends ParserRuleContext {
    public Element68(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement68(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement68(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement68(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element69 extends ParserRuleContext {
    public Element69(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement69(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement69(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement69(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element70 extends ParserRuleContext {
    public Element70(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement70(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement70(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement70(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Node extends ParserRuleContext {
    public Node(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterNode(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitNode(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitNode(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element72 extends ParserRuleContext {
    public Element72(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement72(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement72(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement72(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element73 extends ParserRuleContext {
    public Element73(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement73(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement73(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement73(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element74 extends ParserRuleContext {
    public Element74(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement74(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement74(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement74(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element75 extends ParserRuleContext {
    public Element75(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement75(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement75(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement75(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element76 extends ParserRuleContext {
    public Element76(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement76(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement76(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement76(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element77 extends ParserRuleContext {
    public Element77(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement77(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement77(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement77(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element78 extends ParserRuleContext {
    public Element78(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement78(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement78(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement78(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element79 extends ParserRuleContext {
    public Element79(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement79(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement79(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement79(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element80 extends ParserRuleContext {
    public Element80(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement80(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement80(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement80(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element81 extends ParserRuleContext {
    public Element81(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement81(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement81(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement81(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element82 extends ParserRuleContext {
    public Element82(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement82(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement82(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement82(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element83 extends ParserRuleContext {
    public Element83(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement83(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement83(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement83(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element84 extends ParserRuleContext {
    public Element84(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement84(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement84(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement84(this);
      else return visitor.visitChildren(this);
    }
  }

  public static class Element85 extends ParserRuleContext {
    public Element85(ParserRuleContext parent, int invokingState) {
      super(parent, invokingState);
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).enterElement85(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
      if (listener instanceof VoidVisitor) ((VoidVisitor) listener).exitElement85(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
      if (visitor instanceof ResultVisitor) return ((ResultVisitor<? extends T>) visitor).visitElement85(this);
      else return visitor.visitChildren(this);
    }
  }
}
