/*
 * Turns a query builder into an executor for a named repository. A single query context, built
 * from the builder, session manager and repository name, is shared through the whole path. The
 * mapping manager is asked first for a mapped structure; if it returns one, a mapped executor is
 * built, otherwise the builder's own query structure is compiled and wrapped in a plain executor.
 * In both paths the statement text comes from the same generator choice, which switches between
 * full-text and DQL generation.
 */
package com.seldevia.fc.client.search.impl.generation.docbase;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryManager;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DQLQueryGenerator;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.FTQueryGenerator;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.FullTextSettings;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.IQueryStructure;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.MappedQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.MappingQueryStructure;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.SearchInterfaceManager;
import com.seldevia.fc.client.search.impl.generation.docbase.simple.QueryStructureExecutor;
import com.seldevia.fc.common.DfException;

/**
 * 客户端执行{@link com.seldevia.fc.client.search.IDfQueryExecutor}的主要类。
 * 该类执行以下操作：
 * 根据提供的IDfQueryBuilder构建IQueryStructure
 * 如果对于给定的临时查询找到合适的复杂查询，则构建IQueryStructureExecutor
 */
public final class DocbaseQueryGeneratorManager
{
    /**
     * 为用于在repository中执行查询的提供的 {@link IDfQueryBuilder} 创建 {@link IQueryStructureExecutor}。
     *
     * @param sourceName       repository名称 
     * @param queryBuilder     用于创建查询执行器的查询构建器 
     * @param sessionManager   用于检查复杂查询和执行查询的会话管理器
     * @return 查询结构执行器   返回的执行器根据查询执行类型可以执行普通查询或复杂查询 
     * @throws DfException     如果查询无效则抛出异常 
     */
    public static IQueryStructureExecutor generateQueryExecutor(String sourceName, IDfQueryBuilder queryBuilder, IDfSessionManager sessionManager)
            throws DfException

    {
        // The same context object is passed to the mapping lookup, the generators and the
        // executor, so any settings changed on it later are seen by all of them.
        QueryContext queryContext = new QueryContext(queryBuilder,
                sessionManager, sourceName);

        MappingQueryStructure.MappedQueryStructure mappedQueryStructure = SearchInterfaceManager.getInstance()
                .generateMappedQuery(queryBuilder, queryContext,
                        sessionManager);
        IQueryStructureExecutor queryDescription;
        // A null result from the mapping lookup is the only signal for falling back to the plain
        // path.
        if (mappedQueryStructure != null)
        {
            queryDescription = createMappedQueryDescriptionExecutor(
                    mappedQueryStructure, queryContext);
        }
        else
        {
            // The builder's structure is fetched only in the fallback branch, so mapped queries
            // never read it here.
            IQueryStructure queryStructure = DfQueryManager.getQueryStructure(queryBuilder);
            queryDescription = createCommonQueryDescription(queryStructure,
                    queryContext);
        }
        return queryDescription;
    }

    /**
     * 不支持的构造函数
     */
    private DocbaseQueryGeneratorManager()
    {
    }

    /**
     * 根据给定的QueryStructure和QueryContext生成dql字符串。
     * 
     * @param queryStructure 查询结构
     * @param queryContext 查询上下文
     * @return 字符串返回dql语句
     * @throws DfException 无效的查询字符串
     */
    private static String getQueryStatement(IQueryStructure queryStructure, QueryContext queryContext)
            throws DfException

    {
        // Full-text generation needs both conditions. For example, full-text search enabled but a
        // structure with no full-text part still goes to the DQL generator, and so does any
        // structure when full-text search is disabled.
        String statment = queryContext.getFullTextSettings().isFullTextSearch() && queryStructure.containsFullText() ?
                FTQueryGenerator.getInstance().getQueryStatement(queryStructure,
                        queryContext) :
                DQLQueryGenerator.getInstance().getQueryStatement(queryStructure,
                        queryContext);

        return statment;
    }

    /**
     * 为给定的IQueryStructure结构创建{@link IQueryStructureExecutor}。
     * 创建的 {@link IQueryStructureExecutor} 用于根据直接输入以 DQL 执行的查询(未经过复杂查询结构的查询)。
     * 
     * @param queryStructure 查询结构
     * @param queryContext 查询上下文
     * @return 查询结构执行器
     * @throws DfException 查询无效
     */
    private static IQueryStructureExecutor createCommonQueryDescription(IQueryStructure queryStructure, QueryContext queryContext)
            throws DfException

    {
        // The statement is produced before the executor is built, so an invalid query throws here
        // and no executor is created.
        String queryStatement = getQueryStatement(queryStructure,
                queryContext);
        QueryStructureExecutor executor = new QueryStructureExecutor(
                queryStatement, queryContext);
        return executor;
    }

    /**
     * 为复杂查询结构创建 {@link IQueryStructureExecutor}。
     * 创建的{@link IQueryStructureExecutor}用于根据映射到复杂查询结构的查询执行查询。
     * 
     * @param mappedQueryStructure 查询结构
     * @param queryContext 查询上下文
     * @return 查询结构执行器
     * @throws DfException 查询无效
     */
    private static IQueryStructureExecutor createMappedQueryDescriptionExecutor(
            MappingQueryStructure.MappedQueryStructure mappedQueryStructure, QueryContext queryContext)
            throws DfException

    {
        // The context's settings are replaced, keeping only the current full-text search flag and
        // passing false for the other two arguments. The replacement mutates the shared context,
        // so the later statement generation and the mapped executor both see the new settings.
        queryContext
                .setFullTextSettings(new FullTextSettings(queryContext
                        .getFullTextSettings()
                        .isFullTextSearch(), false, false));

        String queryStatment = null;
        // When the mapped structure reports it cannot be generated, no generator is called and the
        // statement stays null.
        if (mappedQueryStructure.canQueryBeGenerated())
        {
            queryStatment = getQueryStatement(mappedQueryStructure,
                    queryContext);
        }

        // The executor receives the mapped structure together with the statement, which may be
        // null, and the altered context.
        MappedQueryStructureExecutor queryDescriptor = new MappedQueryStructureExecutor(mappedQueryStructure, queryStatment, queryContext);

        return queryDescriptor;
    }

}
