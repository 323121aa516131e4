/*
 * Declares a listener contract for the same syntax tree, with separate enter and exit callbacks
 * per node type. All of them return void, so anything a listener computes has to live in its own
 * fields rather than in return values as with ResultVisitor. Extending ParseTreeListener adds
 * visitTerminal, visitErrorNode, enterEveryRule and exitEveryRule. Under ANTLR's ParseTreeWalker,
 * enterEveryRule runs before a rule node's own enter dispatch, its children are walked next, and
 * its exit dispatch runs before exitEveryRule.
 */
package app.visitor;

import org.antlr.v4.runtime.tree.ParseTreeListener;

// Two callbacks per node type, one when a node is entered and one when it is left.
public interface VoidVisitor extends ParseTreeListener {

  /**
   * The order of these declarations has no meaning to Java. The callbacks are listed neither by
   * number nor in enter/exit pairs, so look a method up by its name, not its position. A class
   * that implements this interface and is not abstract must define every method here and every
   * method of ParseTreeListener.
   */
  void enterElement31(SyntaxTree.Element31 element);

  /**
   * When walked by ParseTreeWalker, the callbacks for nested nodes bracket like parentheses: a
   * parent A holding a child B yields enter A, enter B, exit B, exit A. A stack pushed on enter
   * and popped on exit therefore stays balanced over a full walk.
   */
  void enterElement65(SyntaxTree.Element65 element);

  void enterElement15(SyntaxTree.Element15 element);

  void enterElement58(SyntaxTree.Element58 element);

  void enterElement32(SyntaxTree.Element32 element);

  void enterElement84(SyntaxTree.Element84 element);

  void enterElement60(SyntaxTree.Element60 element);

  void enterElement44(SyntaxTree.Element44 element);

  void enterElement36(SyntaxTree.Element36 element);

  void enterElement63(SyntaxTree.Element63 element);

  void enterElement79(SyntaxTree.Element79 element);

  void enterElement24(SyntaxTree.Element24 element);

  void enterElement82(SyntaxTree.Element82 element);

  void enterElement3(SyntaxTree.Element3 element);

  void enterElement68(SyntaxTree.Element68 element);

  void enterElement10(SyntaxTree.Element10 element);

  void enterElement21(SyntaxTree.Element21 element);

  void enterElement2(SyntaxTree.Element2 element);

  void enterElement14(SyntaxTree.Element14 element);

  void enterElement7(SyntaxTree.Element7 element);

  void enterElement4(SyntaxTree.Element4 element);

  void enterElement66(SyntaxTree.Element66 element);

  void enterElement37(SyntaxTree.Element37 element);

  /**
   * The callbacks return void, so a listener cannot skip a subtree or stop the walk through a
   * return value. The walk can be ended early only by an exception, and then the exit callbacks of
   * every node still open are never called.
   */
  void exitElement32(SyntaxTree.Element32 element);

  void enterElement76(SyntaxTree.Element76 element);

  void enterElement78(SyntaxTree.Element78 element);

  void enterElement9(SyntaxTree.Element9 element);

  void enterElement57(SyntaxTree.Element57 element);

  void enterElement25(SyntaxTree.Element25 element);

  void enterElement23(SyntaxTree.Element23 element);

  void exitElement10(SyntaxTree.Element10 element);

  void enterElement43(SyntaxTree.Element43 element);

  void enterElement70(SyntaxTree.Element70 element);

  void enterElement12(SyntaxTree.Element12 element);

  void exitElement9(SyntaxTree.Element9 element);

  void enterElement39(SyntaxTree.Element39 element);

  void enterElement6(SyntaxTree.Element6 element);

  void exitElement82(SyntaxTree.Element82 element);

  void enterElement74(SyntaxTree.Element74 element);

  /**
   * Fields a listener sets during one walk remain set when the same instance is walked over
   * another tree, since nothing in this interface resets them.
   */
  void enterElement85(SyntaxTree.Element85 element);

  void exitElement84(SyntaxTree.Element84 element);

  void enterElement26(SyntaxTree.Element26 element);

  void enterElement11(SyntaxTree.Element11 element);

  void enterElement59(SyntaxTree.Element59 element);

  void exitElement65(SyntaxTree.Element65 element);

  void enterElement69(SyntaxTree.Element69 element);

  void enterElement47(SyntaxTree.Element47 element);

  void enterElement27(SyntaxTree.Element27 element);

  void enterElement30(SyntaxTree.Element30 element);

  void enterElement1(SyntaxTree.Element1 element);

  void enterElement16(SyntaxTree.Element16 element);

  /**
   * Terminal tokens get no enter or exit callback of their own here; under the walker they reach
   * the listener only through visitTerminal.
   */
  void enterElement50(SyntaxTree.Element50 element);

  void enterElement38(SyntaxTree.Element38 element);

  void exitElement63(SyntaxTree.Element63 element);

  void enterElement19(SyntaxTree.Element19 element);

  void enterElement56(SyntaxTree.Element56 element);

  void enterElement81(SyntaxTree.Element81 element);

  void enterElement22(SyntaxTree.Element22 element);

  void exitElement50(SyntaxTree.Element50 element);

  void enterElement67(SyntaxTree.Element67 element);

  void exitElement69(SyntaxTree.Element69 element);

  void exitElement38(SyntaxTree.Element38 element);

  void exitElement7(SyntaxTree.Element7 element);

  void enterElement77(SyntaxTree.Element77 element);

  void enterElement28(SyntaxTree.Element28 element);

  void enterElement73(SyntaxTree.Element73 element);

  void exitElement22(SyntaxTree.Element22 element);

  void enterElement46(SyntaxTree.Element46 element);

  void enterElement33(SyntaxTree.Element33 element);

  void enterElement29(SyntaxTree.Element29 element);

  void enterElement72(SyntaxTree.Element72 element);

  void exitElement73(SyntaxTree.Element73 element);

  void exitElement19(SyntaxTree.Element19 element);

  void exitElement24(SyntaxTree.Element24 element);

  void exitElement2(SyntaxTree.Element2 element);

  void enterElement13(SyntaxTree.Element13 element);

  void exitElement59(SyntaxTree.Element59 element);

  void enterElement52(SyntaxTree.Element52 element);

  void enterElement20(SyntaxTree.Element20 element);

  void exitElement30(SyntaxTree.Element30 element);

  void enterElement17(SyntaxTree.Element17 element);

  void enterElement35(SyntaxTree.Element35 element);

  void exitElement66(SyntaxTree.Element66 element);

  void exitElement43(SyntaxTree.Element43 element);

  void exitElement67(SyntaxTree.Element67 element);

  void enterElement83(SyntaxTree.Element83 element);

  void exitElement58(SyntaxTree.Element58 element);

  /**
   * Under the walker, an exit callback sees the node after its whole subtree has been walked.
   * Values gathered from descendants during their callbacks are therefore available here but not
   * in the matching enter.
   */
  void exitElement1(SyntaxTree.Element1 element);

  void enterElement5(SyntaxTree.Element5 element);

  void exitElement56(SyntaxTree.Element56 element);

  void enterElement53(SyntaxTree.Element53 element);

  void enterElement80(SyntaxTree.Element80 element);

  void enterElement8(SyntaxTree.Element8 element);

  void exitElement79(SyntaxTree.Element79 element);

  void enterElement62(SyntaxTree.Element62 element);

  void exitElement81(SyntaxTree.Element81 element);

  void enterElement18(SyntaxTree.Element18 element);

  void exitElement74(SyntaxTree.Element74 element);

  void exitElement36(SyntaxTree.Element36 element);

  void enterElement49(SyntaxTree.Element49 element);

  void exitElement68(SyntaxTree.Element68 element);

  void exitElement18(SyntaxTree.Element18 element);

  void enterElement64(SyntaxTree.Element64 element);

  void enterElement54(SyntaxTree.Element54 element);

  void enterElement42(SyntaxTree.Element42 element);

  void exitElement5(SyntaxTree.Element5 element);

  /**
   * As in ResultVisitor, SyntaxTree.Node takes the place where an Element71 would be, and neither
   * enterElement71 nor exitElement71 is declared.
   */
  void enterNode(SyntaxTree.Node element);

  void exitElement20(SyntaxTree.Element20 element);

  void exitElement17(SyntaxTree.Element17 element);

  void exitElement8(SyntaxTree.Element8 element);

  void exitElement12(SyntaxTree.Element12 element);

  void exitElement15(SyntaxTree.Element15 element);

  void enterElement75(SyntaxTree.Element75 element);

  void exitElement57(SyntaxTree.Element57 element);

  void enterElement61(SyntaxTree.Element61 element);

  void exitElement44(SyntaxTree.Element44 element);

  void exitElement75(SyntaxTree.Element75 element);

  /**
   * enterEveryRule from ParseTreeListener fires for each rule node ahead of that node's
   * type-specific enter under the walker, so logic shared by all types can live there instead of
   * in each of these methods.
   */
  void enterElement34(SyntaxTree.Element34 element);

  void enterElement45(SyntaxTree.Element45 element);

  void exitElement61(SyntaxTree.Element61 element);

  void exitElement28(SyntaxTree.Element28 element);

  void exitElement78(SyntaxTree.Element78 element);

  void exitElement70(SyntaxTree.Element70 element);

  void exitElement80(SyntaxTree.Element80 element);

  void exitElement53(SyntaxTree.Element53 element);

  void exitElement42(SyntaxTree.Element42 element);

  void exitElement72(SyntaxTree.Element72 element);

  void enterElement41(SyntaxTree.Element41 element);

  void exitElement49(SyntaxTree.Element49 element);

  void exitElement27(SyntaxTree.Element27 element);

  /**
   * enterElement55 is the only callback here with a body, and that body is empty. An implementer
   * may leave it out, and entering that node type then has no effect unless a class overrides it.
   */
  default void enterElement55(SyntaxTree.Element55 element) {}

  /**
   * Its partner has no default, so a class relying on the empty enterElement55 must still
   * implement exitElement55 itself.
   */
  void exitElement55(SyntaxTree.Element55 element);

  void exitElement62(SyntaxTree.Element62 element);

  void exitElement23(SyntaxTree.Element23 element);

  void exitElement60(SyntaxTree.Element60 element);

  void exitElement52(SyntaxTree.Element52 element);

  void exitElement83(SyntaxTree.Element83 element);

  void exitElement47(SyntaxTree.Element47 element);

  void enterElement48(SyntaxTree.Element48 element);

  void exitElement4(SyntaxTree.Element4 element);

  void exitElement3(SyntaxTree.Element3 element);

  void enterElement40(SyntaxTree.Element40 element);

  void enterElement51(SyntaxTree.Element51 element);

  void exitElement41(SyntaxTree.Element41 element);

  void exitElement21(SyntaxTree.Element21 element);

  void exitElement31(SyntaxTree.Element31 element);

  void exitElement14(SyntaxTree.Element14 element);

  void exitElement40(SyntaxTree.Element40 element);

  /**
   * exitNode pairs with enterNode for SyntaxTree.Node, and under the walker it runs after every
   * child of that node has been exited.
   */
  void exitNode(SyntaxTree.Node element);

  void exitElement46(SyntaxTree.Element46 element);

  void exitElement48(SyntaxTree.Element48 element);

  void exitElement16(SyntaxTree.Element16 element);

  void exitElement33(SyntaxTree.Element33 element);

  void exitElement25(SyntaxTree.Element25 element);

  void exitElement45(SyntaxTree.Element45 element);

  void exitElement54(SyntaxTree.Element54 element);

  void exitElement6(SyntaxTree.Element6 element);

  void exitElement34(SyntaxTree.Element34 element);

  void exitElement11(SyntaxTree.Element11 element);

  void exitElement77(SyntaxTree.Element77 element);

  void exitElement35(SyntaxTree.Element35 element);

  void exitElement39(SyntaxTree.Element39 element);

  void exitElement64(SyntaxTree.Element64 element);

  void exitElement26(SyntaxTree.Element26 element);

  void exitElement13(SyntaxTree.Element13 element);

  void exitElement37(SyntaxTree.Element37 element);

  void exitElement29(SyntaxTree.Element29 element);

  void exitElement85(SyntaxTree.Element85 element);

  void exitElement76(SyntaxTree.Element76 element);

  /**
   * Every callback except enterElement55 is abstract, so this interface is not functional and
   * cannot be implemented by a lambda; a class must supply all the remaining methods.
   */
  void exitElement51(SyntaxTree.Element51 element);
}
