/*
 * Declares the visitor contract for the syntax tree: one visit method per node type, each taking
 * that node and returning a value of type T. Extending ParseTreeVisitor adds the generic visit,
 * visitChildren, visitTerminal and visitErrorNode methods, and AbstractParseTreeVisitor supplies
 * those for DelegatingVisitor.
 */
package app.visitor;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * One method per node type, each returning a value of type T chosen by the implementer. A class
 * that implements this and is not abstract, DelegatingVisitor among them, must supply every method
 * here plus those of ParseTreeVisitor.
 */
public interface ResultVisitor<T> extends ParseTreeVisitor<T> {

  /**
   * T is fixed once per implementing class, and a visitor that computes nothing can use Void and
   * return null from every method.
   */
  T visitElement1(SyntaxTree.Element1 element);

  T visitElement2(SyntaxTree.Element2 element);

  T visitElement3(SyntaxTree.Element3 element);

  T visitElement4(SyntaxTree.Element4 element);

  T visitElement5(SyntaxTree.Element5 element);

  T visitElement6(SyntaxTree.Element6 element);

  T visitElement7(SyntaxTree.Element7 element);

  T visitElement8(SyntaxTree.Element8 element);

  T visitElement9(SyntaxTree.Element9 element);

  T visitElement10(SyntaxTree.Element10 element);

  T visitElement11(SyntaxTree.Element11 element);

  T visitElement12(SyntaxTree.Element12 element);

  T visitElement13(SyntaxTree.Element13 element);

  T visitElement14(SyntaxTree.Element14 element);

  T visitElement15(SyntaxTree.Element15 element);

  T visitElement16(SyntaxTree.Element16 element);

  T visitElement17(SyntaxTree.Element17 element);

  T visitElement18(SyntaxTree.Element18 element);

  T visitElement19(SyntaxTree.Element19 element);

  T visitElement20(SyntaxTree.Element20 element);

  T visitElement21(SyntaxTree.Element21 element);

  T visitElement22(SyntaxTree.Element22 element);

  T visitElement23(SyntaxTree.Element23 element);

  T visitElement24(SyntaxTree.Element24 element);

  T visitElement25(SyntaxTree.Element25 element);

  T visitElement26(SyntaxTree.Element26 element);

  T visitElement27(SyntaxTree.Element27 element);

  T visitElement28(SyntaxTree.Element28 element);

  T visitElement29(SyntaxTree.Element29 element);

  T visitElement30(SyntaxTree.Element30 element);

  T visitElement31(SyntaxTree.Element31 element);

  T visitElement32(SyntaxTree.Element32 element);

  T visitElement33(SyntaxTree.Element33 element);

  T visitElement34(SyntaxTree.Element34 element);

  /**
   * Each node type has its own method name instead of sharing one overloaded name, so the method a
   * call reaches is fixed by the name written and never by overload choice on the argument.
   */
  T visitElement35(SyntaxTree.Element35 element);

  T visitElement36(SyntaxTree.Element36 element);

  T visitElement37(SyntaxTree.Element37 element);

  T visitElement38(SyntaxTree.Element38 element);

  T visitElement39(SyntaxTree.Element39 element);

  T visitElement40(SyntaxTree.Element40 element);

  T visitElement41(SyntaxTree.Element41 element);

  T visitElement42(SyntaxTree.Element42 element);

  T visitElement43(SyntaxTree.Element43 element);

  T visitElement44(SyntaxTree.Element44 element);

  T visitElement45(SyntaxTree.Element45 element);

  T visitElement46(SyntaxTree.Element46 element);

  T visitElement47(SyntaxTree.Element47 element);

  T visitElement48(SyntaxTree.Element48 element);

  T visitElement49(SyntaxTree.Element49 element);

  T visitElement50(SyntaxTree.Element50 element);

  T visitElement51(SyntaxTree.Element51 element);

  T visitElement52(SyntaxTree.Element52 element);

  T visitElement53(SyntaxTree.Element53 element);

  T visitElement54(SyntaxTree.Element54 element);

  T visitElement55(SyntaxTree.Element55 element);

  T visitElement56(SyntaxTree.Element56 element);

  T visitElement57(SyntaxTree.Element57 element);

  T visitElement58(SyntaxTree.Element58 element);

  T visitElement59(SyntaxTree.Element59 element);

  /**
   * The parameter is the node itself, so an implementation can read its children and pass them
   * back to visit or visitChildren to go deeper, and nothing here forces that descent.
   */
  T visitElement60(SyntaxTree.Element60 element);

  T visitElement61(SyntaxTree.Element61 element);

  T visitElement62(SyntaxTree.Element62 element);

  T visitElement63(SyntaxTree.Element63 element);

  T visitElement64(SyntaxTree.Element64 element);

  T visitElement65(SyntaxTree.Element65 element);

  T visitElement66(SyntaxTree.Element66 element);

  T visitElement67(SyntaxTree.Element67 element);

  T visitElement68(SyntaxTree.Element68 element);

  T visitElement69(SyntaxTree.Element69 element);

  T visitElement70(SyntaxTree.Element70 element);

  /**
   * No visitElement71 is declared. visitNode, which takes SyntaxTree.Node, stands between
   * visitElement70 and visitElement72, so code that steps through these methods by number meets
   * visitNode at that point.
   */
  T visitNode(SyntaxTree.Node element);

  T visitElement72(SyntaxTree.Element72 element);

  T visitElement73(SyntaxTree.Element73 element);

  T visitElement74(SyntaxTree.Element74 element);

  T visitElement75(SyntaxTree.Element75 element);

  T visitElement76(SyntaxTree.Element76 element);

  T visitElement77(SyntaxTree.Element77 element);

  T visitElement78(SyntaxTree.Element78 element);

  T visitElement79(SyntaxTree.Element79 element);

  T visitElement80(SyntaxTree.Element80 element);

  T visitElement81(SyntaxTree.Element81 element);

  T visitElement82(SyntaxTree.Element82 element);

  T visitElement83(SyntaxTree.Element83 element);

  T visitElement84(SyntaxTree.Element84 element);

  /**
   * None of these methods has a default body, so this interface declares many abstract methods and
   * is not a functional interface. A lambda cannot implement it; only a class can.
   */
  T visitElement85(SyntaxTree.Element85 element);
}
