/*
 * Supplies a visitor whose visit methods, one per node type, each hand the node to
 * AbstractParseTreeVisitor.visitChildren and return its value of type T. visitChildren calls
 * accept(this) on each child in order and folds the child results with defaultResult and
 * aggregateResult. A descent through nested nodes therefore runs through accept and visit calls
 * level by level. A subclass overrides only the node types it needs, and every other type keeps
 * walking down. The class declares no fields, so any state kept across calls belongs to a
 * subclass.
 */
package app.visitor;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

// Default visitor: every node type is handed to the base class's generic handler visitChildren.
public class DelegatingVisitor<T> extends AbstractParseTreeVisitor<T> implements ResultVisitor<T> {

  /**
   * Each visit method returns whatever visitChildren gives back for its element, unchanged. A subclass that
   * overrides one of these methods changes the result only for that node type, and every other
   * type still goes to visitChildren.
   */
  @Override
  public T visitElement1(SyntaxTree.Element1 element) {
    // The argument's static type here is SyntaxTree.Element1. If visitChildren has several overloads, Java
    // picks one at compile time from that static type, not from the element's runtime class, and
    // the same holds in every method below.
    return visitChildren(element);
  }

  /**
   * visitChildren is declared in AbstractParseTreeVisitor for a RuleNode, and this class adds no
   * overload of its own, so every Element type passed here must be a RuleNode for these calls to
   * compile.
   */
  @Override
  public T visitElement2(SyntaxTree.Element2 element) {
    return visitChildren(element);
  }

  /**
   * The fold starts from defaultResult(), which is null unless a subclass overrides it, and the
   * base aggregateResult keeps only the newest child result. Children returning "a", "b" and "c"
   * in turn give "c", and the first two values are dropped.
   */
  @Override
  public T visitElement3(SyntaxTree.Element3 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement4(SyntaxTree.Element4 element) {
    return visitChildren(element);
  }

  /**
   * A node with zero children skips the loop entirely, so the result is plain defaultResult(),
   * which is null by default.
   */
  @Override
  public T visitElement5(SyntaxTree.Element5 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement6(SyntaxTree.Element6 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement7(SyntaxTree.Element7 element) {
    return visitChildren(element);
  }

  /**
   * Token children count too, because the base visitTerminal returns defaultResult(). If a node's
   * children are a subtree whose visit gives "x" followed by a token, the fold ends on the token's
   * null, and this method returns null rather than "x".
   */
  @Override
  public T visitElement8(SyntaxTree.Element8 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement9(SyntaxTree.Element9 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement10(SyntaxTree.Element10 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement11(SyntaxTree.Element11 element) {
    return visitChildren(element);
  }

  /**
   * Before each child the base calls shouldVisitNextChild(node, currentResult), which returns true
   * by default. A subclass that makes it return false ends the loop early, and the aggregate so
   * far is returned with the later children left unvisited.
   */
  @Override
  public T visitElement12(SyntaxTree.Element12 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement13(SyntaxTree.Element13 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement14(SyntaxTree.Element14 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement15(SyntaxTree.Element15 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement16(SyntaxTree.Element16 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement17(SyntaxTree.Element17 element) {
    return visitChildren(element);
  }

  /**
   * An override that returns without calling visitChildren or the super method cuts off the whole
   * subtree below that node, so none of its descendants' visit methods run during that pass.
   */
  @Override
  public T visitElement18(SyntaxTree.Element18 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement19(SyntaxTree.Element19 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement20(SyntaxTree.Element20 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement21(SyntaxTree.Element21 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement22(SyntaxTree.Element22 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement23(SyntaxTree.Element23 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement24(SyntaxTree.Element24 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement25(SyntaxTree.Element25 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement26(SyntaxTree.Element26 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement27(SyntaxTree.Element27 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement28(SyntaxTree.Element28 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement29(SyntaxTree.Element29 element) {
    return visitChildren(element);
  }

  /**
   * Calling super.visitElement30(element) inside an override of visitElement30 runs this default
   * fold first and hands back the combined child value, which the override can then build on.
   */
  @Override
  public T visitElement30(SyntaxTree.Element30 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement31(SyntaxTree.Element31 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement32(SyntaxTree.Element32 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement33(SyntaxTree.Element33 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement34(SyntaxTree.Element34 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement35(SyntaxTree.Element35 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement36(SyntaxTree.Element36 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement37(SyntaxTree.Element37 element) {
    return visitChildren(element);
  }

  /**
   * Each level of nesting adds stack frames for accept, the visit method and visitChildren, so the
   * tree's depth sets the call-stack depth, and a deep enough tree ends in StackOverflowError.
   */
  @Override
  public T visitElement38(SyntaxTree.Element38 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement39(SyntaxTree.Element39 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement40(SyntaxTree.Element40 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement41(SyntaxTree.Element41 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement42(SyntaxTree.Element42 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement43(SyntaxTree.Element43 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement44(SyntaxTree.Element44 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement45(SyntaxTree.Element45 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement46(SyntaxTree.Element46 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement47(SyntaxTree.Element47 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement48(SyntaxTree.Element48 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement49(SyntaxTree.Element49 element) {
    return visitChildren(element);
  }

  /**
   * An exception thrown while visiting any child passes through visitChildren with no catch in
   * between. It therefore propagates out of this method, and the partial aggregate is discarded.
   */
  @Override
  public T visitElement50(SyntaxTree.Element50 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement51(SyntaxTree.Element51 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement52(SyntaxTree.Element52 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement53(SyntaxTree.Element53 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement54(SyntaxTree.Element54 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement55(SyntaxTree.Element55 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement56(SyntaxTree.Element56 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement57(SyntaxTree.Element57 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement58(SyntaxTree.Element58 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement59(SyntaxTree.Element59 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement60(SyntaxTree.Element60 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement61(SyntaxTree.Element61 element) {
    return visitChildren(element);
  }

  /**
   * Passing null here fails inside visitChildren, which asks the node for its child count, so a
   * NullPointerException is thrown before any child is visited.
   */
  @Override
  public T visitElement62(SyntaxTree.Element62 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement63(SyntaxTree.Element63 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement64(SyntaxTree.Element64 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement65(SyntaxTree.Element65 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement66(SyntaxTree.Element66 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement67(SyntaxTree.Element67 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement68(SyntaxTree.Element68 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement69(SyntaxTree.Element69 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement70(SyntaxTree.Element70 element) {
    return visitChildren(element);
  }

  @Override
  public T visitNode(SyntaxTree.Node element) {
    // Whatever visitChildren returns for a Node, including null, is passed straight back to the caller with no
    // check or conversion.
    return visitChildren(element);
  }

  /**
   * Because every method returns T directly, a visitor instantiated with Void can return null from
   * each override and still compile, and the fold then carries only nulls.
   */
  @Override
  public T visitElement72(SyntaxTree.Element72 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement73(SyntaxTree.Element73 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement74(SyntaxTree.Element74 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement75(SyntaxTree.Element75 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement76(SyntaxTree.Element76 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement77(SyntaxTree.Element77 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement78(SyntaxTree.Element78 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement79(SyntaxTree.Element79 element) {
    return visitChildren(element);
  }

  /**
   * None of these methods is synchronized or takes a lock, so whether one instance can be used
   * from several threads depends only on the state a subclass adds.
   */
  @Override
  public T visitElement80(SyntaxTree.Element80 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement81(SyntaxTree.Element81 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement82(SyntaxTree.Element82 element) {
    return visitChildren(element);
  }

  @Override
  public T visitElement83(SyntaxTree.Element83 element) {
    return visitChildren(element);
  }

  /**
   * As in every method here, the result is whatever the fold produced for the last child visited.
   * Reordering the children in the tree therefore changes what this returns, even when the set of
   * children stays the same.
   */
  @Override
  public T visitElement84(SyntaxTree.Element84 element) {
    return visitChildren(element);
  }

  /**
   * This class is not abstract, so it has to implement every method of ResultVisitor. A method
   * added to that interface breaks compilation here until a matching override is written, unless
   * AbstractParseTreeVisitor already supplies one with that signature.
   */
  @Override
  public T visitElement85(SyntaxTree.Element85 element) {
    // The last override. Its type T is the same T this class passes to AbstractParseTreeVisitor and to ResultVisitor,
    // so visitChildren's return type must fit T.
    return visitChildren(element);
  }
}
