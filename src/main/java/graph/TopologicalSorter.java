package graph;

import android.util.SparseArray;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools;

/**
 * 토폴로지 정렬
 *
 */
public final class TopologicalSorter {
    public final Object nodes;
    /**
     * 그래프 간선
     */
    public final Object edges;
    public final Cloneable order;
    public final Object visiting;


    /**
     * Only 1 selects the second set of containers; every other value falls through to the default
     * set.
     */
    public TopologicalSorter(int situation) {
        switch (situation){
            default:
            nodes = new Pools.SimplePool(10);
            edges = new SimpleArrayMap<>();
            order = new ArrayList<>();
            visiting = new HashSet();
            break;
            case 1:
            nodes = new ArrayMap<>();
            edges = new SparseArray<>();
            order = new LongSparseArray<>();
            visiting = new ArrayMap<>();
        }

    }

    /**
     * 위상 정렬을 수행하는 메소드
     * @param node 현재 노드
     * @param sortOrder 정렬 순서를 저장할 리스트
     * @param visiting 현재 방문 중인 노드 집합
     */
    public final void visit(Object node, ArrayList sortOrder, HashSet visiting) {
        // 이미 처리된 노드인 경우
        if (sortOrder.contains(node)){
            // Checking finished nodes first lets a shared descendant be reached through several
            // paths without throwing; contains is a linear scan.
            return;
        }
        // 순환 종속성 발견: 그래프가 사이클을 포함하고 있음
        if (visiting.contains(node)){
            // Reaching a node that is still on the current path means a cycle.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // 현재 노드를 방문 중 집합에 추가
        visiting.add(node);
        // 현재 노드의 모든 인접 노드를 방문
        ArrayList neighbors = (ArrayList) ((SimpleArrayMap) edges).getOrDefault(node, null);
        // Post-order: a node is appended only after all its neighbours, so A→B gives [B, A]; a
        // node with no edges entry is finished at once.
        int size;
        if (neighbors != null) {
            size = neighbors.size();
            for (int i = 0; i < size; i++) {
                visit(neighbors.get(i), sortOrder, visiting);
            }
        }
        // 방문 완료한 현재 노드에 대한 정보 방문 중 집합에서 제거
        visiting.remove(node);
        // 현재 노드를 정렬 순서 리스트에 추가
        sortOrder.add(node);
    }
}
